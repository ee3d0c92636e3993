/*
 * Public entry point of the SDK: a lazily created singleton whose methods each fetch a shared
 * worker singleton and forward the call to it. Each enum argument is turned into its int code
 * through getValue on the way, so the workers see only plain ints. initialize picks the server
 * base URL by storing it in the static api_url, which RetrofitClient reads when it first builds
 * its client. The nested interfaces are the callbacks given to callers, and the enums and small
 * classes hold the codes and value pairs the API uses.
 */
package com.elvator.ghchealthdatasdk;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class GhcHealthDataService {

    private static GhcHealthDataService ghcHealthDataService = null;
    Context mContext = null;
    /**
     * Holds the latest health-grade listener; each grade method overwrites it before forwarding.
     */
    GhcGetHealthGradeCallback mGetHealthGradeListener = null;

    /**
     * Per-user fields reset by initInfo; the forwarding methods below pass their arguments
     * straight to the workers rather than storing them here.
     */
    String partner_key;
    String partner_user_id;
    String user_name;
    String user_mobile;
    String jumin1;
    String jumin2;
    String cert_content;
    String cert_key;
    String cert_password;
    String date_birth;
    String user_ci;
    String user_di;
    int gender_type;
    String terms_confirm_list = "";
    int user_telecom_company;
    int smoking_type;
    int medical_treatment;

    CertAuth mCertAuth = null;
    GetTermsList mGetTermsList = null;
    GetSimpleAuthTermsList mGetSimpleAuthTermsList = null;
    SimpleAuth mSimpleAuth = null;
    SubmitUserHealthExamine mSubmitUserHealthExamine = null;
    UserDelete mUserDelete = null;
    BuildVariant mBuildVariant = null;

    /**
     * Base URL for every request, read by RetrofitClient when it builds its cached client; it
     * stays empty until initialize runs, and changing it after the first request leaves the built
     * client unchanged.
     */
    static String api_url = "";

    /**
     * The first call creates the instance, and later calls return the same object.
     */
    public static GhcHealthDataService getInstance() {
        if (ghcHealthDataService == null) {
            ghcHealthDataService = new GhcHealthDataService();
        }
        return ghcHealthDataService;
    }

    /**
     * Must run before the first network call of any flow, since the URL is read only when the
     * Retrofit client is first built.
     */
    public void initialize(BuildType type) {
        mBuildVariant = BuildVariant.getInstance();
        mBuildVariant.setApiUrl(type.getValue());
    }

    /**
     * Lazily created holder for the URL choice; it writes the outer class's static api_url.
     */
    public static class BuildVariant {
        private static BuildVariant buildVariant = null;

        public static BuildVariant getInstance() {
            if (buildVariant == null) {
                buildVariant = new BuildVariant();
            }
            return buildVariant;
        }

        /**
         * Only DEV's code 1 selects the development host; PRODUCTION's 2, or any other int,
         * selects production.
         */
        public void setApiUrl(int type) {
            if (type == BuildType.DEV.getValue()) {
                api_url = "https://devlogapi.sdk-vendor.example/partner/";
            } else {
                api_url = "https://logapi.sdk-vendor.example/partner/";
            }
        }
    }


    /**
     * setUserDelete (계정삭제)
     **/
    public void setUserDelete(String partner_key, String partner_user_id, String terms_reject_list, GhcCallback listener) {
        // Every argument goes to the UserDelete singleton as given, including the plain
        // GhcCallback listener.
        mUserDelete = UserDelete.getInstance();
        mUserDelete.setUserDelete(partner_key, partner_user_id, terms_reject_list, listener);
    }

    /**
     * getHealthGradeWithCertAuth (문자인증 거친 뒤 본인인증 - 회원가입)
     **/
    public void getHealthGradeWithCertAuth(Context context,
                                           String partner_key,
                                           String partner_user_id,
                                           String user_name,
                                           String user_mobile,
                                           Gender gender_type,
                                           String jumin1,
                                           String jumin2,
                                           String cert_content,
                                           String cert_key,
                                           String cert_password,
                                           String date_birth,
                                           UserTelecomCompany user_telecom_company,
                                           SmokingType smoking_type,
                                           MedicalTreatment medical_treatment,
                                           GhcGetHealthGradeCallback listener) {
        // Storing the listener first replaces the one from any earlier grade call.
        mGetHealthGradeListener = listener;

        mCertAuth = CertAuth.getInstance();
        // Each enum is unwrapped with getValue here, so a null enum argument throws
        // NullPointerException before CertAuth is reached; Gender.W goes out as 2 and
        // SmokingType.SmokingStill as 3.
        mCertAuth.getHealthGradeWithCertAuth(context, partner_key, partner_user_id, user_name, user_mobile, gender_type.getValue(), jumin1, jumin2, cert_content, cert_key, cert_password, date_birth, user_telecom_company.getValue(), smoking_type.getValue(), medical_treatment.getValue(), mGetHealthGradeListener);
    }

    /**
     * getHealthGradeWithCertAuthMemberJoin (문자인증 거친 뒤 본인인증 - 회원가입)
     **/
    public void getHealthGradeWithCertAuthMemberJoin(Context context,
                                           String partner_key,
                                           String partner_user_id,
                                           String user_name,
                                           String user_mobile,
                                           Gender gender_type,
                                           String jumin1,
                                           String jumin2,
                                           String cert_content,
                                           String cert_key,
                                           String cert_password,
                                           String date_birth,
                                           String user_ci,
                                           String user_di,
                                           UserTelecomCompany user_telecom_company,
                                           SmokingType smoking_type,
                                           MedicalTreatment medical_treatment,
                                           GhcGetHealthGradeCallback listener) {
        mGetHealthGradeListener = listener;

        mCertAuth = CertAuth.getInstance();
        // Same forwarding as getHealthGradeWithCertAuth, with user_ci and user_di added between
        // date_birth and the telecom code.
        mCertAuth.getHealthGradeWithCertAuthMemberJoin(context, partner_key, partner_user_id, user_name, user_mobile, gender_type.getValue(), jumin1, jumin2, cert_content, cert_key, cert_password, date_birth, user_ci, user_di, user_telecom_company.getValue(), smoking_type.getValue(), medical_treatment.getValue(), mGetHealthGradeListener);
    }

    /**
     * sendSimpleAuthRequest (간편 인증 요청)
     **/
    public void sendSimpleAuthRequest(Context context,
                                           String partner_key,
                                           String partner_user_id,
                                           String user_name,
                                           String user_mobile,
                                           Gender gender_type,
                                           String date_birth,
                                           UserTelecomCompany user_telecom_company,
                                           AuthType auth_type,
                                           SmokingType smoking_type,
                                           MedicalTreatment medical_treatment,
                                           GhcGetHealthGradeCallback listener, Object... params) {
        mGetHealthGradeListener = listener;
        mSimpleAuth = SimpleAuth.getInstance();
        // params passes on as the varargs array, so a call without extras sends a zero-length
        // array; auth_type becomes 1 to 5, KAKAO through SAMSUNG.
        mSimpleAuth.sendSimpleAuthRequest(context, partner_key, partner_user_id, user_name, user_mobile, gender_type.getValue(), date_birth, user_telecom_company.getValue(), auth_type.getValue(), smoking_type.getValue(), medical_treatment.getValue(), mGetHealthGradeListener, params);
    }

    /**
     * getHealthGradeWithSimpleAuth (간편 인증 - 로그인)
     **/
    public void getHealthGradeWithSimpleAuth(GhcGetHealthGradeCallback listener) {
        mGetHealthGradeListener = listener;
        mSimpleAuth = SimpleAuth.getInstance();
        // Only the listener is forwarded; this call gives SimpleAuth no user data.
        mSimpleAuth.getHealthGradeSimpleAuth(mGetHealthGradeListener);
    }

    /**
     * getGhcTermsList (계약 전 중요안내 내용)
     **/
    public void getGhcTermsList(String partner_key, String partner_user_id, String user_name, GhcCallback listener) {
        mGetTermsList = GetTermsList.getInstance();
        // Runs the two-step terms exchange in GetTermsList; its failures reach the listener as
        // 100, 101, 103 or 1000 plus a server code.
        mGetTermsList.getTermsList(partner_key, partner_user_id, user_name, listener);
    }

    /**
     * getSimpleAuthTermsList (간편인증 회원가입 팝업)
     **/
    public void getSimpleAuthTermsList(String partner_key, String partner_user_id, String user_name, GhcCallback listener) {
        mGetSimpleAuthTermsList = GetSimpleAuthTermsList.getInstance();
        // Forwards the same four arguments to the GetSimpleAuthTermsList singleton.
        mGetSimpleAuthTermsList.getSimpleAuthTermsList(partner_key, partner_user_id, user_name, listener);
    }

    /**
     * submitUserHealthExamine (건강검진결과 파일 전송)
     **/
    public void submitUserHealthExamine(String partner_key, String partner_user_id, SmokingType smoking_type, MedicalTreatment medical_treatment, ContentType contents_type, ArrayList<String> mPhotoPaths, File mFileUri, GhcCallback listener) {
        mSubmitUserHealthExamine = SubmitUserHealthExamine.getInstance();
        // Photo paths and file are both forwarded whatever contents_type is; that type goes out as
        // 1 for PHOTO or 2 for PDF.
        mSubmitUserHealthExamine.submitUserHealthExamine(partner_key, partner_user_id, smoking_type.getValue(), medical_treatment.getValue(), contents_type.getValue(), mPhotoPaths, mFileUri, listener);
    }

    /**
     * initInfo (변수 초기화)
     **/
    private void initInfo() {
        // Strings go to empty and ints to 0, a value no enum here uses, since every enum code
        // starts at 1.
        mContext = null;
        mGetHealthGradeListener = null;
        this.partner_key = "";
        this.partner_user_id = "";
        this.user_name = "";
        this.user_mobile = "";
        this.jumin1 = "";
        this.jumin2 = "";
        this.cert_content = "";
        this.cert_key = "";
        this.cert_password = "";
        this.date_birth = "";
        this.user_ci = "";
        this.user_di = "";
        this.terms_confirm_list = "";
        this.smoking_type = 0;
        this.medical_treatment = 0;
        this.gender_type = 0;
        this.user_telecom_company = 0;
    }

    /**
     * Result callback for terms, deletion and upload calls: success gets a JSON object, failure an
     * int code.
     */
    public interface GhcCallback {
        void onSuccessResponse(JSONObject data);
        void onFailResponse(int code);
    }

    /**
     * Callback for the health-grade flows, which report codes through onResponse instead of a
     * failure method.
     */
    public interface GhcGetHealthGradeCallback {
        void onSuccessResponse(JSONObject data);
        void onResponse(int code);
    }

    /**
     * Pairs a date string with a step count; both fields are package-private.
     */
    public static class StepCount {
        String step_date;
        int step_count;

        public StepCount(String step_date, int step_count) {
            this.step_date = step_date;
            this.step_count = step_count;
        }
    }

    /**
     * Pairs a month number with a score; both fields are package-private.
     */
    public static class ScoreHistory {
        int month;
        int score;

        public ScoreHistory(int month, int score) {
            this.month = month;
            this.score = score;
        }
    }

    /**
     * Each enum carries the int code sent to the server, and getValue returns it; codes start at 1
     * and follow declaration order.
     */
    public enum SmokingType {
        SmokingNever(1),
        SmokingUsedTo(2),
        SmokingStill(3);

        private final int value;
        SmokingType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
    }

    public enum MedicalTreatment {
        YES(1),
        NO(2);

        private final int value;
        MedicalTreatment(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
    }

    public enum Gender {
        M(1),
        W(2);

        private final int value;
        Gender(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
    }

    /**
     * Codes 4 to 6 are the _Saving variants of the three carriers, in the same order as 1 to 3.
     */
    public enum UserTelecomCompany {
        SKT(1),
        KT(2),
        LGT(3),
        SKT_Saving(4),
        KT_Saving(5),
        LGT_Saving(6);


        private final int value;
        UserTelecomCompany(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
    }

    public enum SignUpMode {
        NORMAL(1),
        TEMPORARY(2);


        private final int value;
        SignUpMode(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
    }

    /**
     * Passed to initialize; BuildVariant.setApiUrl compares its code with DEV's.
     */
    public enum BuildType {
        DEV(1),
        PRODUCTION(2);


        private final int value;
        BuildType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
    }

    /**
     * Sent as contents_type by submitUserHealthExamine.
     */
    public enum ContentType {
        PHOTO(1),
        PDF(2);


        private final int value;
        ContentType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
    }

    /**
     * Sent as auth_type by sendSimpleAuthRequest.
     */
    public enum AuthType {
        KAKAO(1),
        PASS(2),
        NAVER(3),
        KB(4),
        SAMSUNG(5);


        private final int value;
        AuthType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
    }
}
