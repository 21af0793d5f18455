# The main screen's frame: the title bar with the menu button, and the scroll view for the content.
Label | label6 | - | 0 | 0 | 100%x-56 | 56 | text=صفحه اصلی | gravity=right | color=#FF00897B | textcolor=#FFFFFFFF | textsize=18
Label | panel1mainnn | - | 100%x-56 | 0 | 56 | 56 | text=منو | gravity=center | color=#FF00695C | textcolor=#FFFFFFFF
ScrollView | scrollview1 | - | 0 | 56 | 100%x | 100%y-56
