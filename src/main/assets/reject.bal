# The revoke screen: the picture, the explanation, the revoke button and the links (support, channel, Instagram, share).
Panel | panel1 | - | 0 | 0 | 100%x | 100%y | color=#FFEAEAEA
ImageView | imageview1 | panel1 | 40%x | 8 | 20%x | 20%x | color=#FF00897B
Label | label2 | panel1 | 5%x | 80 | 90%x | 110 | text=قبل از تعویض گوشی خود اقدام به جداسازی لایسنس خود برای استفاده در دستگاه جدید نمایید | gravity=center
Button | button1 | panel1 | 15%x | 196 | 70%x | 48 | text=جداسازی لایسنس
Label | label4 | panel1 | 0 | 256 | 60 | 50 | color=#FF1565C0
Label | label5 | panel1 | 0 | 256 | 60 | 50 | color=#FFAD1457
Label | label7 | panel1 | 0 | 256 | 60 | 50 | color=#FF2E7D32
Label | label3 | panel1 | 0 | 256 | 60 | 50 | color=#FF6A1B9A
Label | label6 | panel1 | 0 | 310 | 70 | 30 | text=کانال | gravity=center
Label | label8 | panel1 | 0 | 310 | 70 | 30 | text=اینستاگرام | gravity=center
Label | label9 | panel1 | 0 | 310 | 70 | 30 | text=اشتراک | gravity=center
Label | label10 | panel1 | 0 | 310 | 70 | 30 | text=پشتیبانی | gravity=center
