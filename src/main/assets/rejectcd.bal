# The revoke dialog: the phone number to confirm and the seconds left.
Label | label1cd | - | 5%x | 8 | 90%x | 40 | text=شماره موبایل خود را وارد کنید | gravity=center
EditText | edittext1cd | - | 5%x | 56 | 90%x | 48 | hint=09xxxxxxxxx
Label | lblseconds | - | 5%x | 112 | 90%x | 40 | gravity=center | textsize=18
