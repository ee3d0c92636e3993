package com.elvator.ghchealthdatasdk

/** Points the health-exam SDK's server setting (package-private api_url) at an address, as the start command does. */
object HealthExamSetting {
    fun point(apiUrl: String) {
        GhcHealthDataService.api_url = apiUrl
    }
}
