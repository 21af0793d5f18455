# The revoke screen's frame: the menu button and the scroll view for the content (reject).
ImageView | imagetopmenu | - | 100%x-56 | 0 | 56 | 56 | color=#FF00695C
ScrollView | scrollview1 | - | 0 | 56 | 100%x | 100%y-56
