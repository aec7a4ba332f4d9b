package heo.proj2;

public final class R {
    public static final class array {
        public static final int arrayfile1_1=0x7f040002;
        public static final int arrayfile1_2=0x7f040003;
        public static final int arrayfile1_3=0x7f040004;
        public static final int arrayfile1_4=0x7f040005;
        public static final int arrayfile1_5=0x7f040006;
        public static final int arrayfile1_6=0x7f040007;
        public static final int contentList1=0x7f040000;
        public static final int contentList1_1=0x7f040001;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int abc=0x7f020000;
        public static final int alstudy_main=0x7f020001;
        public static final int alstudy_main3=0x7f020002;
        public static final int amgi_king=0x7f020003;
        public static final int bottom_middle=0x7f020004;
        public static final int bug=0x7f020005;
        public static final int chart=0x7f020006;
        public static final int elephant=0x7f020007;
        public static final int giraffe=0x7f020008;
        public static final int guitar=0x7f020009;
        public static final int icon=0x7f02000a;
        public static final int info=0x7f02000b;
        public static final int lens=0x7f02000c;
        public static final int lens2=0x7f02000d;
        public static final int lion=0x7f02000e;
        public static final int list1=0x7f02000f;
        public static final int list2=0x7f020010;
        public static final int mammoth=0x7f020011;
        public static final int middle_left=0x7f020012;
        public static final int middle_middle=0x7f020013;
        public static final int middle_right=0x7f020014;
        public static final int rhinoceros=0x7f020015;
        public static final int setting=0x7f020016;
        public static final int start=0x7f020017;
        public static final int up_middle=0x7f020018;
        public static final int wall=0x7f020019;
        public static final int wall_up=0x7f02001a;
    }
    public static final class id {
        public static final int Button01=0x7f070009;
        public static final int Button03=0x7f07000a;
        public static final int Button05=0x7f07000b;
        public static final int Button07=0x7f07000c;
        public static final int Button09=0x7f07000d;
        public static final int EditTextD01=0x7f070001;
        public static final int ListView01=0x7f070000;
        public static final int editSearch=0x7f070003;
        public static final int info=0x7f070002;
        public static final int main_Button01=0x7f070004;
        public static final int main_Button02=0x7f070005;
        public static final int main_Button03=0x7f070006;
        public static final int main_Button04=0x7f070007;
        public static final int main_Text01=0x7f070008;
        public static final int textView=0x7f07000e;
    }
    public static final class layout {
        public static final int category=0x7f030000;
        public static final int custom=0x7f030001;
        public static final int information=0x7f030002;
        public static final int main=0x7f030003;
        public static final int page=0x7f030004;
        public static final int simpleitem=0x7f030005;
        public static final int textview=0x7f030006;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
    public static final class style {
        public static final int st1=0x7f060000;
    }
}
