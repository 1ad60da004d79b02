/*
 * Holds fixed values for login: sizes and timings for a one-time code, an OAuth client identifier,
 * and a table of countries, each with a dialing prefix, a flag drawable and a localized name. The
 * country table is built lazily and only once. Each name in it comes from getCountryName, which
 * scans the JVM's available locales, and the finished list is sorted by countryCode. COUNTRY_CZ is
 * a separate entry, built eagerly from a cs-CZ locale. All names come from Locale.displayCountry,
 * so they use the default locale in force when each value is first computed and are never
 * refreshed after that.
 */
package cz.o2.smartbox.login

import java.util.Locale

/**
 * A Kotlin object is a lazily created singleton. Reading a const val does not create it, because
 * the compiler inlines those values at each use site. The first read of COUNTRY_CZ,
 * COUNTRY_DIALING_CODES or getCountryName runs the object's initializer. That initializer
 * evaluates COUNTRY_CZ and so queries Locale at that moment. COUNTRY_DIALING_CODES is not built
 * then; it waits until its own first read.
 */
object LoginConstants {
    /**
     * This is a compile-time Int, and callers get the literal 6 copied into their bytecode.
     * Changing it only affects code that is recompiled against the new value.
     */
    const val OTP_LENGTH = 6
    /**
     * OTP_COUNTDOWN and OTP_TICK are meant to be read as a pair. Dividing 60_000 by 1000 gives 60,
     * the number of ticks in one full countdown. If either value changes, keep the countdown an
     * exact multiple of the tick, or the last tick will be partial.
     */
    const val OTP_COUNTDOWN = 60_000L
    /**
     * This is the step size that goes with OTP_COUNTDOWN. It is a Long, like the countdown, so
     * arithmetic between the two stays in Long without conversions.
     */
    const val OTP_TICK = 1000L
    /**
     * This is a compile-time String constant, so it is inlined wherever it is used. Changing it
     * requires rebuilding every module that reads it. Nothing in this object uses it.
     */
    const val OAUTH_GOOGLE_ID = "YOUR_GOOGLE_OAUTH_CLIENT_ID.apps.googleusercontent.com"
    /**
     * This value is evaluated eagerly when the object is initialized, unlike the lazy list below.
     * Its name comes straight from a locale built for the tag cs-CZ, so it does not depend on
     * which locales getAvailableLocales reports. The "CZ" entry inside COUNTRY_DIALING_CODES is a
     * different instance whose name is looked up through getCountryName. Whether the two compare
     * equal depends on CodeAndCountry, and their names can differ if no available locale carries
     * the country CZ. The name is frozen in the default locale active at object initialization.
     */
    val COUNTRY_CZ = CodeAndCountry("CZ", "+420", R.drawable.cz_flag, Locale.forLanguageTag("cs-CZ").displayCountry)
    /**
     * The list is computed on its first read and cached for the lifetime of the process. Kotlin's
     * default lazy mode is synchronized, so concurrent first reads build it only once. The first
     * read pays for roughly 250 calls to getCountryName, and each call scans every available
     * locale. That cost falls on whichever thread touches the list first. Later changes to the
     * default locale do not change the names already stored.
     */
    val COUNTRY_DIALING_CODES: List<CodeAndCountry> by lazy {
        // The entries are sorted by countryCode after the list is built, so the order in which
        // they are written does not matter, and a new entry can go anywhere. Dialing prefixes are
        // not unique: "+1" is shared by CA and US, and "+599" by AN, BQ and CW. A lookup by prefix
        // can therefore match several entries, while the two-letter codes identify entries one by
        // one. sortedBy is stable, so entries with equal countryCode keep the order they are
        // written in. The result is a new read-only List.
        listOf(
            CodeAndCountry("AD", "+376", R.drawable.ad_flag, getCountryName("AD")),
            CodeAndCountry("AE", "+971", R.drawable.ae_flag, getCountryName("AE")),
            CodeAndCountry("AF", "+93", R.drawable.af_flag, getCountryName("AF")),
            CodeAndCountry("AG", "+1268", R.drawable.ag_flag, getCountryName("AG")),
            CodeAndCountry("AI", "+1264", R.drawable.ai_flag, getCountryName("AI")),
            CodeAndCountry("AL", "+355", R.drawable.al_flag, getCountryName("AL")),
            CodeAndCountry("AM", "+374", R.drawable.am_flag, getCountryName("AM")),
            CodeAndCountry("AN", "+599", R.drawable.nl_flag, getCountryName("AN")),
            CodeAndCountry("AO", "+244", R.drawable.ao_flag, getCountryName("AO")),
            CodeAndCountry("AQ", "+672", R.drawable.aq_flag, getCountryName("AQ")),
            CodeAndCountry("AR", "+54", R.drawable.ar_flag, getCountryName("AR")),
            CodeAndCountry("AS", "+1684", R.drawable.as_flag, getCountryName("AS")),
            CodeAndCountry("AT", "+43", R.drawable.at_flag, getCountryName("AT")),
            CodeAndCountry("AU", "+61", R.drawable.au_flag, getCountryName("AU")),
            CodeAndCountry("AW", "+297", R.drawable.aw_flag, getCountryName("AW")),
            CodeAndCountry("AX", "+358", R.drawable.ax_flag, getCountryName("AX")),
            CodeAndCountry("AZ", "+994", R.drawable.az_flag, getCountryName("AZ")),
            CodeAndCountry("BA", "+387", R.drawable.ba_flag, getCountryName("BA")),
            CodeAndCountry("BB", "+1246", R.drawable.bb_flag, getCountryName("BB")),
            CodeAndCountry("BD", "+880", R.drawable.bd_flag, getCountryName("BD")),
            CodeAndCountry("BE", "+32", R.drawable.be_flag, getCountryName("BE")),
            CodeAndCountry("BF", "+226", R.drawable.bf_flag, getCountryName("BF")),
            CodeAndCountry("BG", "+359", R.drawable.bg_flag, getCountryName("BG")),
            CodeAndCountry("BH", "+973", R.drawable.bh_flag, getCountryName("BH")),
            CodeAndCountry("BI", "+257", R.drawable.bi_flag, getCountryName("BI")),
            CodeAndCountry("BJ", "+229", R.drawable.bj_flag, getCountryName("BJ")),
            CodeAndCountry("BL", "+590", R.drawable.bl_flag, getCountryName("BL")),
            CodeAndCountry("BM", "+1441", R.drawable.bm_flag, getCountryName("BM")),
            CodeAndCountry("BN", "+673", R.drawable.bn_flag, getCountryName("BN")),
            CodeAndCountry("BO", "+591", R.drawable.bo_flag, getCountryName("BO")),
            CodeAndCountry("BQ", "+599", R.drawable.bq_flag, getCountryName("BQ")),
            CodeAndCountry("BR", "+55", R.drawable.br_flag, getCountryName("BR")),
            CodeAndCountry("BS", "+1242", R.drawable.bs_flag, getCountryName("BS")),
            CodeAndCountry("BT", "+975", R.drawable.bt_flag, getCountryName("BT")),
            CodeAndCountry("BV", "+55", R.drawable.bv_flag, getCountryName("BV")),
            CodeAndCountry("BW", "+267", R.drawable.bw_flag, getCountryName("BW")),
            CodeAndCountry("BY", "+375", R.drawable.by_flag, getCountryName("BY")),
            CodeAndCountry("BZ", "+501", R.drawable.bz_flag, getCountryName("BZ")),
            CodeAndCountry("CA", "+1", R.drawable.ca_flag, getCountryName("CA")),
            CodeAndCountry("CC", "+61", R.drawable.cc_flag, getCountryName("CC")),
            CodeAndCountry("CD", "+243", R.drawable.cd_flag, getCountryName("CD")),
            CodeAndCountry("CF", "+236", R.drawable.cf_flag, getCountryName("CF")),
            CodeAndCountry("CG", "+242", R.drawable.cg_flag, getCountryName("CG")),
            CodeAndCountry("CH", "+41", R.drawable.ch_flag, getCountryName("CH")),
            CodeAndCountry("CI", "+225", R.drawable.ci_flag, getCountryName("CI")),
            CodeAndCountry("CK", "+682", R.drawable.ck_flag, getCountryName("CK")),
            CodeAndCountry("CL", "+56", R.drawable.cl_flag, getCountryName("CL")),
            CodeAndCountry("CM", "+237", R.drawable.cm_flag, getCountryName("CM")),
            CodeAndCountry("CN", "+86", R.drawable.cn_flag, getCountryName("CN")),
            CodeAndCountry("CO", "+57", R.drawable.co_flag, getCountryName("CO")),
            CodeAndCountry("CR", "+506", R.drawable.cr_flag, getCountryName("CR")),
            CodeAndCountry("CU", "+53", R.drawable.cu_flag, getCountryName("CU")),
            CodeAndCountry("CV", "+238", R.drawable.cv_flag, getCountryName("CV")),
            CodeAndCountry("CW", "+599", R.drawable.cw_flag, getCountryName("CW")),
            CodeAndCountry("CX", "+61", R.drawable.cx_flag, getCountryName("CX")),
            CodeAndCountry("CY", "+357", R.drawable.cy_flag, getCountryName("CY")),
            CodeAndCountry("CZ", "+420", R.drawable.cz_flag, getCountryName("CZ")),
            CodeAndCountry("DE", "+49", R.drawable.de_flag, getCountryName("DE")),
            CodeAndCountry("DJ", "+253", R.drawable.dj_flag, getCountryName("DJ")),
            CodeAndCountry("DK", "+45", R.drawable.dk_flag, getCountryName("DK")),
            CodeAndCountry("DM", "+1767", R.drawable.dm_flag, getCountryName("DM")),
            CodeAndCountry("DO", "+1849", R.drawable.do_flag, getCountryName("DO")),
            CodeAndCountry("DZ", "+213", R.drawable.dz_flag, getCountryName("DZ")),
            CodeAndCountry("EC", "+593", R.drawable.ec_flag, getCountryName("EC")),
            CodeAndCountry("EE", "+372", R.drawable.ee_flag, getCountryName("EE")),
            CodeAndCountry("EG", "+20", R.drawable.eg_flag, getCountryName("EG")),
            CodeAndCountry("EH", "+212", R.drawable.eh_flag, getCountryName("EH")),
            CodeAndCountry("ER", "+291", R.drawable.er_flag, getCountryName("ER")),
            CodeAndCountry("ES", "+34", R.drawable.es_flag, getCountryName("ES")),
            CodeAndCountry("ET", "+251", R.drawable.et_flag, getCountryName("ET")),
            CodeAndCountry("FI", "+358", R.drawable.fi_flag, getCountryName("FI")),
            CodeAndCountry("FJ", "+679", R.drawable.fj_flag, getCountryName("FJ")),
            CodeAndCountry("FK", "+500", R.drawable.fk_flag, getCountryName("FK")),
            CodeAndCountry("FM", "+691", R.drawable.fm_flag, getCountryName("FM")),
            CodeAndCountry("FO", "+298", R.drawable.fo_flag, getCountryName("FO")),
            CodeAndCountry("FR", "+33", R.drawable.fr_flag, getCountryName("FR")),
            CodeAndCountry("GA", "+241", R.drawable.ga_flag, getCountryName("GA")),
            CodeAndCountry("GB", "+44", R.drawable.gb_flag, getCountryName("GB")),
            CodeAndCountry("GD", "+1473", R.drawable.gd_flag, getCountryName("GD")),
            CodeAndCountry("GE", "+995", R.drawable.ge_flag, getCountryName("GE")),
            CodeAndCountry("GF", "+594", R.drawable.gf_flag, getCountryName("GF")),
            CodeAndCountry("GG", "+441481", R.drawable.gg_flag, getCountryName("GG")),
            CodeAndCountry("GH", "+233", R.drawable.gh_flag, getCountryName("GH")),
            CodeAndCountry("GI", "+350", R.drawable.gi_flag, getCountryName("GI")),
            CodeAndCountry("GL", "+299", R.drawable.gl_flag, getCountryName("GL")),
            CodeAndCountry("GM", "+220", R.drawable.gm_flag, getCountryName("GM")),
            CodeAndCountry("GN", "+224", R.drawable.gn_flag, getCountryName("GN")),
            CodeAndCountry("GP", "+590", R.drawable.gp_flag, getCountryName("GP")),
            CodeAndCountry("GQ", "+240", R.drawable.gq_flag, getCountryName("GQ")),
            CodeAndCountry("GR", "+30", R.drawable.gr_flag, getCountryName("GR")),
            CodeAndCountry("GS", "+500", R.drawable.gs_flag, getCountryName("GS")),
            CodeAndCountry("GT", "+502", R.drawable.gt_flag, getCountryName("GT")),
            CodeAndCountry("GU", "+1671", R.drawable.gu_flag, getCountryName("GU")),
            CodeAndCountry("GW", "+245", R.drawable.gw_flag, getCountryName("GW")),
            CodeAndCountry("GY", "+595", R.drawable.gy_flag, getCountryName("GY")),
            CodeAndCountry("HK", "+852", R.drawable.hk_flag, getCountryName("HK")),
            CodeAndCountry("HM", "+672", R.drawable.hm_flag, getCountryName("HM")),
            CodeAndCountry("HN", "+504", R.drawable.hn_flag, getCountryName("HN")),
            CodeAndCountry("HR", "+385", R.drawable.hr_flag, getCountryName("HR")),
            CodeAndCountry("HT", "+509", R.drawable.ht_flag, getCountryName("HT")),
            CodeAndCountry("HU", "+36", R.drawable.hu_flag, getCountryName("HU")),
            CodeAndCountry("ID", "+62", R.drawable.id_flag, getCountryName("ID")),
            CodeAndCountry("IE", "+353", R.drawable.ie_flag, getCountryName("IE")),
            CodeAndCountry("IL", "+972", R.drawable.il_flag, getCountryName("IL")),
            CodeAndCountry("IM", "+441624", R.drawable.im_flag, getCountryName("IM")),
            CodeAndCountry("IN", "+91", R.drawable.in_flag, getCountryName("IN")),
            CodeAndCountry("IO", "+246", R.drawable.io_flag, getCountryName("IO")),
            CodeAndCountry("IQ", "+964", R.drawable.iq_flag, getCountryName("IQ")),
            CodeAndCountry("IR", "+98", R.drawable.ir_flag, getCountryName("IR")),
            CodeAndCountry("IS", "+354", R.drawable.is_flag, getCountryName("IS")),
            CodeAndCountry("IT", "+39", R.drawable.it_flag, getCountryName("IT")),
            CodeAndCountry("JE", "+441534", R.drawable.je_flag, getCountryName("JE")),
            CodeAndCountry("JM", "+1876", R.drawable.jm_flag, getCountryName("JM")),
            CodeAndCountry("JO", "+962", R.drawable.jo_flag, getCountryName("JO")),
            CodeAndCountry("JP", "+81", R.drawable.jp_flag, getCountryName("JP")),
            CodeAndCountry("KE", "+254", R.drawable.ke_flag, getCountryName("KE")),
            CodeAndCountry("KG", "+996", R.drawable.kg_flag, getCountryName("KG")),
            CodeAndCountry("KH", "+855", R.drawable.kh_flag, getCountryName("KH")),
            CodeAndCountry("KI", "+686", R.drawable.ki_flag, getCountryName("KI")),
            CodeAndCountry("KM", "+269", R.drawable.km_flag, getCountryName("KM")),
            CodeAndCountry("KN", "+1869", R.drawable.kn_flag, getCountryName("KN")),
            CodeAndCountry("KP", "+850", R.drawable.kp_flag, getCountryName("KP")),
            CodeAndCountry("KR", "+82", R.drawable.kr_flag, getCountryName("KR")),
            CodeAndCountry("KW", "+965", R.drawable.kw_flag, getCountryName("KW")),
            CodeAndCountry("KY", "+1345", R.drawable.ky_flag, getCountryName("KY")),
            CodeAndCountry("KZ", "+77", R.drawable.kz_flag, getCountryName("KZ")),
            CodeAndCountry("LA", "+856", R.drawable.la_flag, getCountryName("LA")),
            CodeAndCountry("LB", "+961", R.drawable.lb_flag, getCountryName("LB")),
            CodeAndCountry("LC", "+1758", R.drawable.lc_flag, getCountryName("LC")),
            CodeAndCountry("LI", "+423", R.drawable.li_flag, getCountryName("LI")),
            CodeAndCountry("LK", "+94", R.drawable.lk_flag, getCountryName("LK")),
            CodeAndCountry("LR", "+231", R.drawable.lr_flag, getCountryName("LR")),
            CodeAndCountry("LS", "+266", R.drawable.ls_flag, getCountryName("LS")),
            CodeAndCountry("LT", "+370", R.drawable.lt_flag, getCountryName("LT")),
            CodeAndCountry("LU", "+352", R.drawable.lu_flag, getCountryName("LU")),
            CodeAndCountry("LV", "+371", R.drawable.lv_flag, getCountryName("LV")),
            CodeAndCountry("LY", "+218", R.drawable.ly_flag, getCountryName("LY")),
            CodeAndCountry("MA", "+212", R.drawable.ma_flag, getCountryName("MA")),
            CodeAndCountry("MC", "+377", R.drawable.mc_flag, getCountryName("MC")),
            CodeAndCountry("MD", "+373", R.drawable.md_flag, getCountryName("MD")),
            CodeAndCountry("ME", "+382", R.drawable.me_flag, getCountryName("ME")),
            CodeAndCountry("MF", "+590", R.drawable.mf_flag, getCountryName("MF")),
            CodeAndCountry("MG", "+261", R.drawable.mg_flag, getCountryName("MG")),
            CodeAndCountry("MH", "+692", R.drawable.mh_flag, getCountryName("MH")),
            CodeAndCountry("MK", "+389", R.drawable.mk_flag, getCountryName("MK")),
            CodeAndCountry("ML", "+223", R.drawable.ml_flag, getCountryName("ML")),
            CodeAndCountry("MM", "+95", R.drawable.mm_flag, getCountryName("MM")),
            CodeAndCountry("MN", "+976", R.drawable.mn_flag, getCountryName("MN")),
            CodeAndCountry("MO", "+853", R.drawable.mo_flag, getCountryName("MO")),
            CodeAndCountry("MP", "+1670", R.drawable.mp_flag, getCountryName("MP")),
            CodeAndCountry("MQ", "+596", R.drawable.mq_flag, getCountryName("MQ")),
            CodeAndCountry("MR", "+222", R.drawable.mr_flag, getCountryName("MR")),
            CodeAndCountry("MS", "+1664", R.drawable.ms_flag, getCountryName("MS")),
            CodeAndCountry("MT", "+356", R.drawable.mt_flag, getCountryName("MT")),
            CodeAndCountry("MU", "+230", R.drawable.mu_flag, getCountryName("MU")),
            CodeAndCountry("MV", "+960", R.drawable.mv_flag, getCountryName("MV")),
            CodeAndCountry("MW", "+265", R.drawable.mw_flag, getCountryName("MW")),
            CodeAndCountry("MX", "+52", R.drawable.mx_flag, getCountryName("MX")),
            CodeAndCountry("MY", "+60", R.drawable.my_flag, getCountryName("MY")),
            CodeAndCountry("MZ", "+258", R.drawable.mz_flag, getCountryName("MZ")),
            CodeAndCountry("NA", "+264", R.drawable.na_flag, getCountryName("NA")),
            CodeAndCountry("NC", "+687", R.drawable.nc_flag, getCountryName("NC")),
            CodeAndCountry("NE", "+227", R.drawable.ne_flag, getCountryName("NE")),
            CodeAndCountry("NF", "+672", R.drawable.nf_flag, getCountryName("NF")),
            CodeAndCountry("NG", "+234", R.drawable.ng_flag, getCountryName("NG")),
            CodeAndCountry("NI", "+505", R.drawable.ni_flag, getCountryName("NI")),
            CodeAndCountry("NL", "+31", R.drawable.nl_flag, getCountryName("NL")),
            CodeAndCountry("NO", "+47", R.drawable.no_flag, getCountryName("NO")),
            CodeAndCountry("NP", "+977", R.drawable.np_flag, getCountryName("NP")),
            CodeAndCountry("NR", "+674", R.drawable.nr_flag, getCountryName("NR")),
            CodeAndCountry("NU", "+683", R.drawable.nu_flag, getCountryName("NU")),
            CodeAndCountry("NZ", "+64", R.drawable.nz_flag, getCountryName("NZ")),
            CodeAndCountry("OM", "+968", R.drawable.om_flag, getCountryName("OM")),
            CodeAndCountry("PA", "+507", R.drawable.pa_flag, getCountryName("PA")),
            CodeAndCountry("PE", "+51", R.drawable.pe_flag, getCountryName("PE")),
            CodeAndCountry("PF", "+689", R.drawable.pf_flag, getCountryName("PF")),
            CodeAndCountry("PG", "+675", R.drawable.pg_flag, getCountryName("PG")),
            CodeAndCountry("PH", "+63", R.drawable.ph_flag, getCountryName("PH")),
            CodeAndCountry("PK", "+92", R.drawable.pk_flag, getCountryName("PK")),
            CodeAndCountry("PL", "+48", R.drawable.pl_flag, getCountryName("PL")),
            CodeAndCountry("PM", "+508", R.drawable.pm_flag, getCountryName("PM")),
            CodeAndCountry("PN", "+872", R.drawable.pn_flag, getCountryName("PN")),
            CodeAndCountry("PR", "+1939", R.drawable.pr_flag, getCountryName("PR")),
            CodeAndCountry("PS", "+970", R.drawable.ps_flag, getCountryName("PS")),
            CodeAndCountry("PT", "+351", R.drawable.pt_flag, getCountryName("PT")),
            CodeAndCountry("PW", "+680", R.drawable.pw_flag, getCountryName("PW")),
            CodeAndCountry("PY", "+595", R.drawable.py_flag, getCountryName("PY")),
            CodeAndCountry("QA", "+974", R.drawable.qa_flag, getCountryName("QA")),
            CodeAndCountry("RE", "+262", R.drawable.re_flag, getCountryName("RE")),
            CodeAndCountry("RO", "+40", R.drawable.ro_flag, getCountryName("RO")),
            CodeAndCountry("RS", "+381", R.drawable.rs_flag, getCountryName("RS")),
            CodeAndCountry("RU", "+7", R.drawable.ru_flag, getCountryName("RU")),
            CodeAndCountry("RW", "+250", R.drawable.rw_flag, getCountryName("RW")),
            CodeAndCountry("SA", "+966", R.drawable.sa_flag, getCountryName("SA")),
            CodeAndCountry("SB", "+677", R.drawable.sb_flag, getCountryName("SB")),
            CodeAndCountry("SC", "+248", R.drawable.sc_flag, getCountryName("SC")),
            CodeAndCountry("SD", "+249", R.drawable.sd_flag, getCountryName("SD")),
            CodeAndCountry("SE", "+46", R.drawable.se_flag, getCountryName("SE")),
            CodeAndCountry("SG", "+65", R.drawable.sg_flag, getCountryName("SG")),
            CodeAndCountry("SH", "+290", R.drawable.sh_flag, getCountryName("SH")),
            CodeAndCountry("SI", "+386", R.drawable.si_flag, getCountryName("SI")),
            CodeAndCountry("SJ", "+47", R.drawable.sj_flag, getCountryName("SJ")),
            CodeAndCountry("SK", "+421", R.drawable.sk_flag, getCountryName("SK")),
            CodeAndCountry("SL", "+232", R.drawable.sl_flag, getCountryName("SL")),
            CodeAndCountry("SM", "+378", R.drawable.sm_flag, getCountryName("SM")),
            CodeAndCountry("SN", "+221", R.drawable.sn_flag, getCountryName("SN")),
            CodeAndCountry("SO", "+252", R.drawable.so_flag, getCountryName("SO")),
            CodeAndCountry("SR", "+597", R.drawable.sr_flag, getCountryName("SR")),
            CodeAndCountry("SS", "+211", R.drawable.ss_flag, getCountryName("SS")),
            CodeAndCountry("ST", "+239", R.drawable.st_flag, getCountryName("ST")),
            CodeAndCountry("SV", "+503", R.drawable.sv_flag, getCountryName("SV")),
            CodeAndCountry("SX", "+1721", R.drawable.sx_flag, getCountryName("SX")),
            CodeAndCountry("SY", "+963", R.drawable.sy_flag, getCountryName("SY")),
            CodeAndCountry("SZ", "+268", R.drawable.sz_flag, getCountryName("SZ")),
            CodeAndCountry("TC", "+1649", R.drawable.tc_flag, getCountryName("TC")),
            CodeAndCountry("TD", "+235", R.drawable.td_flag, getCountryName("TD")),
            CodeAndCountry("TF", "+262", R.drawable.tf_flag, getCountryName("TF")),
            CodeAndCountry("TG", "+228", R.drawable.tg_flag, getCountryName("TG")),
            CodeAndCountry("TH", "+66", R.drawable.th_flag, getCountryName("TH")),
            CodeAndCountry("TJ", "+992", R.drawable.tj_flag, getCountryName("TJ")),
            CodeAndCountry("TK", "+690", R.drawable.tk_flag, getCountryName("TK")),
            CodeAndCountry("TL", "+670", R.drawable.tl_flag, getCountryName("TL")),
            CodeAndCountry("TM", "+993", R.drawable.tm_flag, getCountryName("TM")),
            CodeAndCountry("TN", "+216", R.drawable.tn_flag, getCountryName("TN")),
            CodeAndCountry("TO", "+676", R.drawable.to_flag, getCountryName("TO")),
            CodeAndCountry("TR", "+90", R.drawable.tr_flag, getCountryName("TR")),
            CodeAndCountry("TT", "+1868", R.drawable.tt_flag, getCountryName("TT")),
            CodeAndCountry("TV", "+688", R.drawable.tv_flag, getCountryName("TV")),
            CodeAndCountry("TW", "+886", R.drawable.tw_flag, getCountryName("TW")),
            CodeAndCountry("TZ", "+255", R.drawable.tz_flag, getCountryName("TZ")),
            CodeAndCountry("UA", "+380", R.drawable.ua_flag, getCountryName("UA")),
            CodeAndCountry("UG", "+256", R.drawable.ug_flag, getCountryName("UG")),
            CodeAndCountry("UM", "+246", R.drawable.um_flag, getCountryName("UM")),
            CodeAndCountry("US", "+1", R.drawable.us_flag, getCountryName("US")),
            CodeAndCountry("UY", "+598", R.drawable.uy_flag, getCountryName("UY")),
            CodeAndCountry("UZ", "+998", R.drawable.uz_flag, getCountryName("UZ")),
            CodeAndCountry("VA", "+379", R.drawable.va_flag, getCountryName("VA")),
            CodeAndCountry("VC", "+1784", R.drawable.vc_flag, getCountryName("VC")),
            CodeAndCountry("VE", "+58", R.drawable.ve_flag, getCountryName("VE")),
            CodeAndCountry("VG", "+1284", R.drawable.vg_flag, getCountryName("VG")),
            CodeAndCountry("VI", "+1340", R.drawable.vi_flag, getCountryName("VI")),
            CodeAndCountry("VN", "+84", R.drawable.vn_flag, getCountryName("VN")),
            CodeAndCountry("VU", "+678", R.drawable.vu_flag, getCountryName("VU")),
            CodeAndCountry("WF", "+681", R.drawable.wf_flag, getCountryName("WF")),
            CodeAndCountry("WS", "+685", R.drawable.ws_flag, getCountryName("WS")),
            CodeAndCountry("XK", "+383", R.drawable.xk_flag, getCountryName("XK")),
            CodeAndCountry("YE", "+967", R.drawable.ye_flag, getCountryName("YE")),
            CodeAndCountry("YT", "+262", R.drawable.yt_flag, getCountryName("YT")),
            CodeAndCountry("ZA", "+27", R.drawable.za_flag, getCountryName("ZA")),
            CodeAndCountry("ZM", "+260", R.drawable.zm_flag, getCountryName("ZM")),
            CodeAndCountry("ZW", "+263", R.drawable.zw_flag, getCountryName("ZW")),
        ).sortedBy { it.countryCode }
    }

    /**
     * This maps a two-letter region code to a country name in the current default locale. It finds
     * the first available locale whose country part matches the code, ignoring case. For example,
     * calling it with "de" or "DE" lowercases the code to "de" and matches a locale such as de_DE,
     * whose country "DE" also lowercases to "de". Under an English default locale, that locale's
     * displayCountry is "Germany". If no available locale has a matching country, the method
     * returns an empty string instead of null.
     */
    fun getCountryName(countryCode: String): String {
        // getAvailableLocales lists every locale the runtime supports, so this is a linear scan on
        // each call; nothing here caches the result. Locales with no country part cannot match a
        // two-letter code. When several locales share the country, the first one found is used.
        // That choice does not change the name, because displayCountry depends only on the country
        // field and the default display locale. Both sides are lowercased with Locale.ROOT, so
        // locale-specific case rules, such as Turkish dotless i, cannot turn a letter into a
        // different character and break the comparison.
        val locale = Locale.getAvailableLocales().find { locale ->
            locale.country.lowercase(Locale.ROOT) == countryCode.lowercase(Locale.ROOT)
        }
        // displayCountry renders the country in the current default locale, not in the matched
        // locale's own language. This is why the same code gives different names on devices with
        // different language settings. The elvis operator turns a failed search into an empty
        // string, so callers always receive a non-null String and must handle an empty name
        // themselves.
        return locale?.displayCountry ?: ""
    }
}
