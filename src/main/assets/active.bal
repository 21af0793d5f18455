# The activation screen's frame: its title and the panel that holds the scroll view (ActiveScroll).
Label | label5 | - | 0 | 0 | 100%x | 56 | text=فعال سازی | gravity=center | color=#FF00897B | textcolor=#FFFFFFFF | textsize=18
Panel | panel1mn | - | 0 | 56 | 100%x | 100%y-56
ScrollView | scrollview1 | panel1mn | 0 | 0 | 100%x | 100%y-56
