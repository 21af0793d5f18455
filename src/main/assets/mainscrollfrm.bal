# The main screen's frame: the title bar (panelmenu) with the menu button, and the scroll view for the content.
Panel | panelmenu | - | 0 | 0 | 100%x | 56 | color=#FF00897B
Label | label6 | panelmenu | 0 | 0 | 100%x-66 | 56 | text=صفحه اصلی | gravity=right | textcolor=#FFFFFFFF | textsize=18
Label | panel1mainnn | panelmenu | 100%x-56 | 0 | 56 | 56 | text=منو | gravity=center | color=#FF00695C | textcolor=#FFFFFFFF
ScrollView | scrollview1 | - | 0 | 56 | 100%x | 100%y-56
