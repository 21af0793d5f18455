# The navigation drawer: its panel and the scroll view that holds the menu (RightMSroll).
Panel | panelrightmain | - | 0 | 0 | 100%x | 100%y | color=#FF263238
ScrollView | scrollview1right | panelrightmain | 0 | 16 | 100%x | 100%y-16
