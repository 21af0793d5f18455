# The main screen's content (the layout whose name the code hides): activate, download the database, process.
Label | label8 | - | 5%x | 8 | 90%x | 50 | text=ابتدا فعال سازی، سپس دانلود پایگاه داده و در پایان پردازش | gravity=center
Panel | panel2 | - | 5%x | 66 | 90%x | 80 | color=#FF26A69A
Label | label2 | panel2 | 0 | 0 | 90%x | 50 | text=فعال سازی | gravity=center | textcolor=#FFFFFFFF | textsize=18
Label | label5active | panel2 | 0 | 50 | 90%x | 30 | text=فعال سازی انجام شده است | gravity=center | textcolor=#FFFFFF8D | visible=false
Panel | panel3 | - | 5%x | 156 | 90%x | 80 | color=#FF1E88E5
Label | label3 | panel3 | 0 | 0 | 90%x | 50 | text=دانلود پایگاه داده | gravity=center | textcolor=#FFFFFFFF | textsize=18
Label | label7db | panel3 | 0 | 50 | 90%x | 30 | text=دانلود پایگاه داده تکمیل شد | gravity=center | textcolor=#FFFFFF8D | visible=false
Label | label7 | panel3 | 0 | 84 | 90%x | 30 | gravity=center | textcolor=#FFFFFFFF
ProgressBar | progressbar1 | panel3 | 5%x | 118 | 80%x | 20
Label | label5 | panel3 | 0 | 144 | 90%x | 30 | gravity=center | textcolor=#FFFFFFFF
Panel | panel4 | - | 5%x | 246 | 90%x | 80 | color=#FF8E24AA
Label | label4 | panel4 | 0 | 0 | 90%x | 50 | text=پردازش | gravity=center | textcolor=#FFFFFFFF | textsize=18
Label | label9 | panel4 | 0 | 80 | 90%x | 20 | gravity=center | textcolor=#FFFFFFFF | visible=false
ProgressBar | progressbar2 | panel4 | 5%x | 100 | 80%x | 12 | visible=false
