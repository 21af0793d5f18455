# The drawer's menu: revoke the licence, contact, about, the vendor's web page.
Panel | panel3r | - | 0 | 0 | 100%x | 56 | color=#FF37474F
Label | label2r | panel3r | 0 | 0 | 100%x-16 | 56 | text=جداسازی لایسنس | gravity=right | textcolor=#FFFFFFFF | textsize=16
Panel | panel4r | - | 0 | 60 | 100%x | 56 | color=#FF37474F
Label | label3r | panel4r | 0 | 0 | 100%x-16 | 56 | text=تماس با ما | gravity=right | textcolor=#FFFFFFFF | textsize=16
Panel | panel5r | - | 0 | 120 | 100%x | 56 | color=#FF37474F
Label | label4r | panel5r | 0 | 0 | 100%x-16 | 56 | text=درباره ما | gravity=right | textcolor=#FFFFFFFF | textsize=16
Panel | panel6r | - | 0 | 180 | 100%x | 56 | color=#FF37474F
Label | label5r | panel6r | 0 | 0 | 100%x-16 | 56 | text=وب سایت | gravity=right | textcolor=#FFFFFFFF | textsize=16
