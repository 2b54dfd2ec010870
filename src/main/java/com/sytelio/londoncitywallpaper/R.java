package com.sytelio.londoncitywallpaper;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int white=0x7f040000;
    }
    public static final class drawable {
        public static final int addressbackground=0x7f020000;
        public static final int back_bttn=0x7f020001;
        public static final int ban1=0x7f020002;
        public static final int ban2=0x7f020003;
        public static final int bar=0x7f020004;
        public static final int help_bttn=0x7f020005;
        public static final int icon=0x7f020006;
        public static final int image=0x7f020007;
        public static final int mute=0x7f020008;
        public static final int next_bttn=0x7f020009;
        public static final int photo5=0x7f02000a;
        public static final int splash=0x7f02000b;
        public static final int vol=0x7f02000c;
    }
    public static final class id {
        public static final int Back=0x7f060007;
        public static final int Button01=0x7f060008;
        public static final int Button02=0x7f06000c;
        public static final int Button_Email_Pic=0x7f060011;
        public static final int ImageView01=0x7f060000;
        public static final int LinearLayout01=0x7f060012;
        public static final int ScrollView01=0x7f060010;
        public static final int TextView01=0x7f06000e;
        public static final int downlay=0x7f060009;
        public static final int first=0x7f060013;
        public static final int galleyimage=0x7f060005;
        public static final int graphics=0x7f060017;
        public static final int imagelist=0x7f06000f;
        public static final int imgPicture=0x7f060001;
        public static final int lblName=0x7f060002;
        public static final int lblPhone=0x7f060003;
        public static final int listimage=0x7f060016;
        public static final int music=0x7f060015;
        public static final int myad=0x7f06000d;
        public static final int nextbutton=0x7f06000b;
        public static final int prebutton=0x7f06000a;
        public static final int second=0x7f060014;
        public static final int uplay=0x7f060006;
        public static final int widget33=0x7f060004;
    }
    public static final class layout {
        public static final int activitylist=0x7f030000;
        public static final int activityrow=0x7f030001;
        public static final int gallery=0x7f030002;
        public static final int home=0x7f030003;
        public static final int mail=0x7f030004;
        public static final int main=0x7f030005;
        public static final int more=0x7f030006;
        public static final int row=0x7f030007;
        public static final int setting=0x7f030008;
        public static final int settings=0x7f030009;
        public static final int splash=0x7f03000a;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int chooser_pic=0x7f050003;
        public static final int hello=0x7f050000;
        public static final int linktext=0x7f050004;
        public static final int moreText=0x7f050002;
    }
}
