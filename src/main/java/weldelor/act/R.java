package weldelor.act;

public final class R {
    public static final class anim {
        public static final int first_launch_gif=0x7f040000;
        public static final int wait=0x7f040001;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int back=0x7f020000;
        public static final int back_hover=0x7f020001;
        public static final int bg=0x7f020002;
        public static final int button=0x7f020003;
        public static final int button_hover=0x7f020004;
        public static final int chakan=0x7f020005;
        public static final int chakan_hover=0x7f020006;
        public static final int course_view=0x7f020007;
        public static final int download=0x7f020008;
        public static final int download_hover=0x7f020009;
        public static final int fav=0x7f02000a;
        public static final int fav_hover=0x7f02000b;
        public static final int ic_launcher=0x7f02000c;
        public static final int img=0x7f02000d;
        public static final int jianjie_bg=0x7f02000e;
        public static final int jianjie_head=0x7f02000f;
        public static final int jieshao_bottom=0x7f020010;
        public static final int jieshao_btn1=0x7f020011;
        public static final int jieshao_btn2=0x7f020012;
        public static final int jieshao_btn3=0x7f020013;
        public static final int jieshao_btn4=0x7f020014;
        public static final int jieshao_jianjie=0x7f020015;
        public static final int jieshao_mulu=0x7f020016;
        public static final int jieshao_mulu2=0x7f020017;
        public static final int jieshao_neirong=0x7f020018;
        public static final int jieshao_touxiang=0x7f020019;
        public static final int jieshao_xian=0x7f02001a;
        public static final int jindu=0x7f02001b;
        public static final int jindutiao1=0x7f02001c;
        public static final int jindutiao2=0x7f02001d;
        public static final int jinru=0x7f02001e;
        public static final int jinru_hover=0x7f02001f;
        public static final int launch1=0x7f020020;
        public static final int launch2=0x7f020021;
        public static final int launch3=0x7f020022;
        public static final int launch4=0x7f020023;
        public static final int launch5=0x7f020024;
        public static final int launch6=0x7f020025;
        public static final int list_view_selector=0x7f020026;
        public static final int loading01=0x7f020027;
        public static final int loading02=0x7f020028;
        public static final int loading03=0x7f020029;
        public static final int loading04=0x7f02002a;
        public static final int loading05=0x7f02002b;
        public static final int loading06=0x7f02002c;
        public static final int loading07=0x7f02002d;
        public static final int loading08=0x7f02002e;
        public static final int loading09=0x7f02002f;
        public static final int loading10=0x7f020030;
        public static final int loading11=0x7f020031;
        public static final int loading12=0x7f020032;
        public static final int minglu=0x7f020033;
        public static final int minglu_hover=0x7f020034;
        public static final int mulu_bg=0x7f020035;
        public static final int mulu_head=0x7f020036;
        public static final int neirong=0x7f020037;
        public static final int pause=0x7f020038;
        public static final int pause_hover=0x7f020039;
        public static final int play=0x7f02003a;
        public static final int play_hover=0x7f02003b;
        public static final int rating_bar_full=0x7f02003c;
        public static final int shuaxin=0x7f02003d;
        public static final int shuaxin_hover=0x7f02003e;
        public static final int star1=0x7f02003f;
        public static final int star2=0x7f020040;
        public static final int stop=0x7f020041;
        public static final int stop_hover=0x7f020042;
        public static final int top_bar=0x7f020043;
        public static final int unit_begin=0x7f020044;
        public static final int unit_bottom=0x7f020045;
        public static final int unit_jindu=0x7f020046;
        public static final int unit_jindutiao1=0x7f020047;
        public static final int unit_jindutiao2=0x7f020048;
        public static final int unit_play=0x7f020049;
        public static final int unit_stop=0x7f02004a;
        public static final int unit_top=0x7f02004b;
        public static final int unit_topleft=0x7f02004c;
        public static final int unit_topright=0x7f02004d;
        public static final int xian=0x7f02004e;
    }
    public static final class id {
        public static final int allMenu=0x7f070016;
        public static final int all_menu=0x7f070000;
        public static final int bbbbbbbbbbbbb=0x7f070002;
        public static final int btnStart=0x7f07000c;
        public static final int courseList=0x7f070014;
        public static final int courseTitle=0x7f070004;
        public static final int firstLaunchGif=0x7f07001a;
        public static final int goToLearn=0x7f070015;
        public static final int jianjie=0x7f070011;
        public static final int jianjie_neirong=0x7f070012;
        public static final int kc_neirong=0x7f07000f;
        public static final int kc_tx=0x7f07000e;
        public static final int linearLayout1=0x7f070009;
        public static final int linearLayout2=0x7f070001;
        public static final int logoutActivityButton=0x7f07000b;
        public static final int lrc=0x7f070019;
        public static final int lrcContent=0x7f070005;
        public static final int mp3=0x7f070018;
        public static final int mu_table=0x7f070013;
        public static final int name=0x7f070017;
        public static final int playAndPauseButton=0x7f070006;
        public static final int progressShow=0x7f070008;
        public static final int ratingbarId=0x7f070010;
        public static final int relativeLayout1=0x7f07000a;
        public static final int returnPreActivity=0x7f070003;
        public static final int stopButton=0x7f070007;
        public static final int tx=0x7f07000d;
        public static final int waitGif=0x7f07001b;
    }
    public static final class layout {
        public static final int all_menu=0x7f030000;
        public static final int content_show=0x7f030001;
        public static final int course_list=0x7f030002;
        public static final int course_view=0x7f030003;
        public static final int launch_layout=0x7f030004;
        public static final int seek_bar=0x7f030005;
        public static final int thumb_bar=0x7f030006;
        public static final int wait_layout=0x7f030007;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int confirmButton=0x7f050006;
        public static final int downloadErrorMsg=0x7f050003;
        public static final int fileExistsMsg=0x7f050002;
        public static final int logoutAppAlert=0x7f050007;
        public static final int logoutConfirm=0x7f050008;
        public static final int logoutUnConfirm=0x7f050009;
        public static final int mp3FileLoding=0x7f05000a;
        public static final int networkExceptionMsg=0x7f050001;
        public static final int unknowErrorMsg=0x7f050005;
        public static final int writeToStorageErrorMsg=0x7f050004;
    }
    public static final class style {
        public static final int animStyle=0x7f060000;
        public static final int waitStyle=0x7f060001;
        public static final int MyRatingBar=0x7f060002;
    }
}
