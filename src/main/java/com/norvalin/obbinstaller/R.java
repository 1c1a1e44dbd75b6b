package com.norvalin.obbinstaller;

public final class R {
    public static final class drawable {
        public static final int button2=0x7f050003;
        public static final int button1=0x7f050004;
        public static final int confirm=0x7f050005;
    }
    public static final class id {
        public static final int button1=0x7f060000;
        public static final int button2=0x7f060001;
        public static final int appEdit=0x7f06000a;
        public static final int editText2=0x7f06000b;
        public static final int headerIcon=0x7f060016;
        public static final int mainLayout=0x7f060017;
        public static final int headerLayout=0x7f060019;
        public static final int buttonLayout=0x7f06001a;
        public static final int footerLayout=0x7f06001b;
        public static final int pathLayout=0x7f06001c;
        public static final int progressLayout=0x7f06001d;
        public static final int listView1=0x7f060022;
        public static final int progressBar1=0x7f060024;
        public static final int headerTitle=0x7f06002b;
        public static final int headerText=0x7f06002c;
        public static final int textView3=0x7f06002d;
    }
    public static final class layout {
        public static final int obb_installer=0x7f07000a;
        public static final int obb_scanner=0x7f07000b;
    }
}
