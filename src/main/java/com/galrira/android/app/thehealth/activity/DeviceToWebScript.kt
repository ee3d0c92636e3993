package com.galrira.android.app.thehealth.activity

/**
 * 스크립트 실행
 */
fun MainActivity.deviceToWebScript(
    fnc: String?, // 콜백 function
    msg: String?, // 전달 메세지
) {
    // Returns without running any script when fnc is null or empty.
    val f = fnc ?: return
    if (f.isEmpty()) return
    // 작은따옴표 문자열 안에 넣기 위한 이스케이프
    val m = msg?.replace("\\", "\\\\")?.replace("'", "\\'")?.replace("\n", "\\n")?.replace("\r", "\\r")
    // A null msg leaves m null, so the callback receives the text null.
    val scripts = "javascript:$f('$m')"
    binding.webView.loadUrl(scripts)
}
