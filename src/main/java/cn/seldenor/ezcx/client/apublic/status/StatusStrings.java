/*
 * Maps integer order status codes to display names drawn from string resources, and returns them
 * through one static lookup. The table is a static SparseArray filled by an instance initializer
 * of an anonymous subclass. Each name is therefore fetched with getString once, when the class is
 * first initialized, and then kept as a fixed String. So the context returned by
 * BaseApplication.getAppContext must already be usable the first time anything touches this class,
 * and the names keep the language resolved at that moment. Callers only read the table, through
 * getStatus, which returns null for any code not in it.
 */
package cn.seldenor.ezcx.client.apublic.status;

import android.util.SparseArray;

import cn.seldenor.ezcx.client.apublic.R;
import cn.seldenor.ezcx.client.apublic.base.BaseApplication;

/**
 * 订单状态与状态名对应
 */
public class StatusStrings {

    // < 服务状态名
    private static final SparseArray<String> statusNames = new SparseArray<String>(){
        {
            // This runs inside the initializer of the anonymous SparseArray subclass, during
            // static initialization of StatusStrings. If getAppContext or getString throws here,
            // the first use of the class fails with ExceptionInInitializerError, and later uses
            // fail with NoClassDefFoundError. Key -1 is the only negative code and goes in first,
            // so SparseArray, which keeps its keys sorted, places it at index 0.
            put(-1, BaseApplication.getAppContext().getString(R.string.statuscons_fu1));
            // Codes 1 through 116 form one unbroken run, each mapped to the resource with the same
            // number. Code 0 is never put, so getStatus(0) returns null. Keys are added in
            // ascending order, so each put lands at the end of the sorted key array and shifts no
            // earlier entries.
            put(1, BaseApplication.getAppContext().getString(R.string.statuscons_1));
            put(2, BaseApplication.getAppContext().getString(R.string.statuscons_2));
            put(3, BaseApplication.getAppContext().getString(R.string.statuscons_3));
            put(4, BaseApplication.getAppContext().getString(R.string.statuscons_4));
            put(5, BaseApplication.getAppContext().getString(R.string.statuscons_5));
            put(6, BaseApplication.getAppContext().getString(R.string.statuscons_6));
            put(7, BaseApplication.getAppContext().getString(R.string.statuscons_7));
            put(8, BaseApplication.getAppContext().getString(R.string.statuscons_8));
            // Each line repeats the same getAppContext call rather than using a local variable,
            // because the initializer body holds only put calls. The context is looked up again
            // for every entry while the class initializes.
            put(9, BaseApplication.getAppContext().getString(R.string.statuscons_9));
            put(10, BaseApplication.getAppContext().getString(R.string.statuscons_10));
            put(11, BaseApplication.getAppContext().getString(R.string.statuscons_11));
            put(12, BaseApplication.getAppContext().getString(R.string.statuscons_12));
            put(13, BaseApplication.getAppContext().getString(R.string.statuscons_13));
            put(14, BaseApplication.getAppContext().getString(R.string.statuscons_14));
            put(15, BaseApplication.getAppContext().getString(R.string.statuscons_15));
            put(16, BaseApplication.getAppContext().getString(R.string.statuscons_16));
            put(17, BaseApplication.getAppContext().getString(R.string.statuscons_17));
            put(18, BaseApplication.getAppContext().getString(R.string.statuscons_18));
            put(19, BaseApplication.getAppContext().getString(R.string.statuscons_19));
            put(20, BaseApplication.getAppContext().getString(R.string.statuscons_20));
            put(21, BaseApplication.getAppContext().getString(R.string.statuscons_21));
            put(22, BaseApplication.getAppContext().getString(R.string.statuscons_22));
            put(23, BaseApplication.getAppContext().getString(R.string.statuscons_23));
            put(24, BaseApplication.getAppContext().getString(R.string.statuscons_24));
            put(25, BaseApplication.getAppContext().getString(R.string.statuscons_25));
            put(26, BaseApplication.getAppContext().getString(R.string.statuscons_26));
            put(27, BaseApplication.getAppContext().getString(R.string.statuscons_27));
            put(28, BaseApplication.getAppContext().getString(R.string.statuscons_28));
            put(29, BaseApplication.getAppContext().getString(R.string.statuscons_29));
            put(30, BaseApplication.getAppContext().getString(R.string.statuscons_30));
            put(31, BaseApplication.getAppContext().getString(R.string.statuscons_31));
            put(32, BaseApplication.getAppContext().getString(R.string.statuscons_32));
            put(33, BaseApplication.getAppContext().getString(R.string.statuscons_33));
            put(34, BaseApplication.getAppContext().getString(R.string.statuscons_34));
            put(35, BaseApplication.getAppContext().getString(R.string.statuscons_35));
            put(36, BaseApplication.getAppContext().getString(R.string.statuscons_36));
            put(37, BaseApplication.getAppContext().getString(R.string.statuscons_37));
            put(38, BaseApplication.getAppContext().getString(R.string.statuscons_38));
            put(39, BaseApplication.getAppContext().getString(R.string.statuscons_39));
            put(40, BaseApplication.getAppContext().getString(R.string.statuscons_40));
            put(41, BaseApplication.getAppContext().getString(R.string.statuscons_41));
            put(42, BaseApplication.getAppContext().getString(R.string.statuscons_42));
            put(43, BaseApplication.getAppContext().getString(R.string.statuscons_43));
            put(44, BaseApplication.getAppContext().getString(R.string.statuscons_44));
            put(45, BaseApplication.getAppContext().getString(R.string.statuscons_45));
            put(46, BaseApplication.getAppContext().getString(R.string.statuscons_46));
            put(47, BaseApplication.getAppContext().getString(R.string.statuscons_47));
            put(48, BaseApplication.getAppContext().getString(R.string.statuscons_48));
            put(49, BaseApplication.getAppContext().getString(R.string.statuscons_49));
            put(50, BaseApplication.getAppContext().getString(R.string.statuscons_50));
            put(51, BaseApplication.getAppContext().getString(R.string.statuscons_51));
            put(52, BaseApplication.getAppContext().getString(R.string.statuscons_52));
            put(53, BaseApplication.getAppContext().getString(R.string.statuscons_53));
            put(54, BaseApplication.getAppContext().getString(R.string.statuscons_54));
            put(55, BaseApplication.getAppContext().getString(R.string.statuscons_55));
            put(56, BaseApplication.getAppContext().getString(R.string.statuscons_56));
            put(57, BaseApplication.getAppContext().getString(R.string.statuscons_57));
            put(58, BaseApplication.getAppContext().getString(R.string.statuscons_58));
            put(59, BaseApplication.getAppContext().getString(R.string.statuscons_59));
            put(60, BaseApplication.getAppContext().getString(R.string.statuscons_60));
            put(61, BaseApplication.getAppContext().getString(R.string.statuscons_61));
            put(62, BaseApplication.getAppContext().getString(R.string.statuscons_62));
            put(63, BaseApplication.getAppContext().getString(R.string.statuscons_63));
            put(64, BaseApplication.getAppContext().getString(R.string.statuscons_64));
            put(65, BaseApplication.getAppContext().getString(R.string.statuscons_65));
            put(66, BaseApplication.getAppContext().getString(R.string.statuscons_66));
            put(67, BaseApplication.getAppContext().getString(R.string.statuscons_67));
            put(68, BaseApplication.getAppContext().getString(R.string.statuscons_68));
            put(69, BaseApplication.getAppContext().getString(R.string.statuscons_69));
            put(70, BaseApplication.getAppContext().getString(R.string.statuscons_70));
            put(71, BaseApplication.getAppContext().getString(R.string.statuscons_71));
            put(72, BaseApplication.getAppContext().getString(R.string.statuscons_72));
            put(73, BaseApplication.getAppContext().getString(R.string.statuscons_73));
            put(74, BaseApplication.getAppContext().getString(R.string.statuscons_74));
            put(75, BaseApplication.getAppContext().getString(R.string.statuscons_75));
            put(76, BaseApplication.getAppContext().getString(R.string.statuscons_76));
            put(77, BaseApplication.getAppContext().getString(R.string.statuscons_77));
            put(78, BaseApplication.getAppContext().getString(R.string.statuscons_78));
            put(79, BaseApplication.getAppContext().getString(R.string.statuscons_79));
            put(80, BaseApplication.getAppContext().getString(R.string.statuscons_80));
            put(81, BaseApplication.getAppContext().getString(R.string.statuscons_81));
            put(82, BaseApplication.getAppContext().getString(R.string.statuscons_82));
            put(83, BaseApplication.getAppContext().getString(R.string.statuscons_83));
            put(84, BaseApplication.getAppContext().getString(R.string.statuscons_84));
            put(85, BaseApplication.getAppContext().getString(R.string.statuscons_85));
            put(86, BaseApplication.getAppContext().getString(R.string.statuscons_86));
            put(87, BaseApplication.getAppContext().getString(R.string.statuscons_87));
            put(88, BaseApplication.getAppContext().getString(R.string.statuscons_88));
            put(89, BaseApplication.getAppContext().getString(R.string.statuscons_89));
            put(90, BaseApplication.getAppContext().getString(R.string.statuscons_90));
            put(91, BaseApplication.getAppContext().getString(R.string.statuscons_91));
            put(92, BaseApplication.getAppContext().getString(R.string.statuscons_92));
            put(93, BaseApplication.getAppContext().getString(R.string.statuscons_93));
            put(94, BaseApplication.getAppContext().getString(R.string.statuscons_94));
            put(95, BaseApplication.getAppContext().getString(R.string.statuscons_95));
            put(96, BaseApplication.getAppContext().getString(R.string.statuscons_96));
            put(97, BaseApplication.getAppContext().getString(R.string.statuscons_97));
            put(98, BaseApplication.getAppContext().getString(R.string.statuscons_98));
            put(99, BaseApplication.getAppContext().getString(R.string.statuscons_99));
            put(100, BaseApplication.getAppContext().getString(R.string.statuscons_100));
            put(101, BaseApplication.getAppContext().getString(R.string.statuscons_101));
            put(102, BaseApplication.getAppContext().getString(R.string.statuscons_102));
            put(103, BaseApplication.getAppContext().getString(R.string.statuscons_103));
            put(104, BaseApplication.getAppContext().getString(R.string.statuscons_104));
            put(105, BaseApplication.getAppContext().getString(R.string.statuscons_105));
            put(106, BaseApplication.getAppContext().getString(R.string.statuscons_106));
            put(107, BaseApplication.getAppContext().getString(R.string.statuscons_107));
            put(108, BaseApplication.getAppContext().getString(R.string.statuscons_108));
            put(109, BaseApplication.getAppContext().getString(R.string.statuscons_109));
            put(110, BaseApplication.getAppContext().getString(R.string.statuscons_110));
            put(111, BaseApplication.getAppContext().getString(R.string.statuscons_111));
            put(112, BaseApplication.getAppContext().getString(R.string.statuscons_112));
            put(113, BaseApplication.getAppContext().getString(R.string.statuscons_113));
            put(114, BaseApplication.getAppContext().getString(R.string.statuscons_114));
            put(115, BaseApplication.getAppContext().getString(R.string.statuscons_115));
            put(116, BaseApplication.getAppContext().getString(R.string.statuscons_116));
            // After 116 the codes become sparse: 123 alone, then 139 to 141, 205 to 215, and 255.
            // Any code in the gaps, such as 117, 120 or 150, has no entry and reads back as null.
            put(123, BaseApplication.getAppContext().getString(R.string.statuscons_123));
            put(139, BaseApplication.getAppContext().getString(R.string.statuscons_139));
            put(140, BaseApplication.getAppContext().getString(R.string.statuscons_140));
            put(141, BaseApplication.getAppContext().getString(R.string.statuscons_141));
            // The run from 205 to 215 holds eleven consecutive codes, each again paired with the
            // resource of the same number. Because these keys are larger than all earlier ones,
            // they are appended to the end of the key array, like the rest.
            put(205, BaseApplication.getAppContext().getString(R.string.statuscons_205));
            put(206, BaseApplication.getAppContext().getString(R.string.statuscons_206));
            put(207, BaseApplication.getAppContext().getString(R.string.statuscons_207));
            put(208, BaseApplication.getAppContext().getString(R.string.statuscons_208));
            put(209, BaseApplication.getAppContext().getString(R.string.statuscons_209));
            put(210, BaseApplication.getAppContext().getString(R.string.statuscons_210));
            put(211, BaseApplication.getAppContext().getString(R.string.statuscons_211));
            put(212, BaseApplication.getAppContext().getString(R.string.statuscons_212));
            put(213, BaseApplication.getAppContext().getString(R.string.statuscons_213));
            put(214, BaseApplication.getAppContext().getString(R.string.statuscons_214));
            put(215, BaseApplication.getAppContext().getString(R.string.statuscons_215));
            // 255 is the largest key. The finished table holds 1 + 116 + 1 + 3 + 11 + 1 = 133
            // entries, with no key put twice. A code above 255 or below -1 finds nothing. Adding a
            // new status means adding a put here with its resource. Once initialization ends,
            // nothing in this class changes the table.
            put(255, BaseApplication.getAppContext().getString(R.string.statuscons_255));
        }
    };
    // 服务状态名 >

    public static String getStatus(int status){
        // SparseArray.get does a binary search over the sorted keys and returns null when the key
        // is absent. No default string is substituted, so a caller must handle null before showing
        // the result. For example, getStatus(5) gives the statuscons_5 text, while getStatus(117)
        // gives null. The returned String is the one cached at class initialization, so repeated
        // calls for the same code return the same object.
        return statusNames.get(status);
    }
}
