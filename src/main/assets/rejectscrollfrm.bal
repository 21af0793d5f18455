# The revoke screen's frame: the title bar (panelmenu) with the menu picture, and the scroll view for the content.
Panel | panelmenu | - | 0 | 0 | 100%x | 56 | color=#FF00897B
ImageView | imagetopmenu | panelmenu | 100%x-56 | 0 | 56 | 56 | color=#FF00695C
ScrollView | scrollview1 | - | 0 | 56 | 100%x | 100%y-56
