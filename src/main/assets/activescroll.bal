# The activation form: the price, e-mail and phone or the activation code, the terms button and the help link.
Panel | panelmainscrol | - | 0 | 0 | 100%x | 100%y | color=#FFEAEAEA
ImageView | imageview1 | panelmainscrol | 35%x | 8 | 30%x | 30%x | color=#FF00897B
Label | label4 | panelmainscrol | 5%x | 112 | 90%x | 30 | gravity=center | textsize=16
Label | label2 | panelmainscrol | 5%x | 146 | 90%x | 40 | text=ایمیل و شماره موبایل خود را وارد کنید | gravity=center
Label | label4qw | panelmainscrol | 5%x | 146 | 90%x | 40 | text=کد فعال سازی اشتباه است | gravity=center | textcolor=#FFC62828 | visible=false
EditText | edittextemail | panelmainscrol | 15%x | 190 | 70%x | 40 | hint=email@example.com
EditText | edittexttell | panelmainscrol | 15%x | 236 | 70%x | 40 | hint=09xxxxxxxxx
EditText | edittextcode | panelmainscrol | 15%x | 190 | 70%x | 40 | hint=کد فعال سازی
CheckBox | checkbox1 | panelmainscrol | 15%x | 282 | 70%x | 40 | text=کد فعال سازی دارم
Button | button1 | panelmainscrol | 15%x | 326 | 70%x | 48 | text=دریافت کد فعال سازی
Label | label3 | panelmainscrol | 5%x | 380 | 90%x | 30 | text=کد فعال سازی را فراموش کرده اید؟ | gravity=center | textcolor=#FF1565C0
