/*
 * Opens a URL in one of several web views or popups, chosen by a numeric type. When auth is
 * needed, the user's id, token and API version are first appended as query parameters. A null or
 * empty URL, or an unknown type, does nothing.
 */
package unnamed

import android.app.Activity
import com.telletia.android.billing.ui.PremiumWebViewActivity
import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity
import com.telletia.android.router.WebViewOpenHandlerRouter
import com.telletia.android.util.DataCenter
import com.telletia.android.util.common.CaloUtils

fun handleWebViewOpen(
  activity: Activity,
  router: WebViewOpenHandlerRouter,
  webViewType: Int?,
  needAuth: Boolean,
  url: String?,
  extraGetParam: String?,
  aspectRatio: Float?,
) {
  url ?: return
  if (url.isEmpty()) {
    return
  }
  // Checked on the original URL. The credentials are joined with & when a query already exists and
  // with ? otherwise.
  val containsGetParam = url.contains("?")

  var baseUrl = url
  if (needAuth) {
    val userId = CaloUtils.getUserId(activity)
    val access_token = CaloUtils.getAccessToken(activity)
    val ver = CaloUtils.getAPIVersion()
    // Example: "a/b?k=v" with user U, token T and version V becomes
    // "a/b?k=v&user_id=U&token=T&ver=V&d=a".
    baseUrl =
        String.format(
            DataCenter.getLocale(),
            if (containsGetParam) "%1\$s&user_id=%2\$s&token=%3\$s&ver=%4\$s&d=a" else "%1\$s?user_id=%2\$s&token=%3\$s&ver=%4\$s&d=a",
            baseUrl,
            userId,
            access_token,
            ver
        )
    // extraGetParam is appended verbatim, so it must carry its own leading &. It is applied only
    // when needAuth is true.
    baseUrl += if (!extraGetParam.isNullOrEmpty()) extraGetParam else ""
  }

  // The type is compared as text. A null type and any value other than 1, 2, 4, 5 or 6 fall to the
  // empty else branch.
  when (webViewType?.toString()) {
    "1" -> {
      TelletiaWebViewActivity.startTelletiaWebViewActivityWithLogo(
          activity,
          baseUrl,
          "",
      )
    }
    "2" -> {
      TelletiaWebViewActivity.startTelletiaWebViewActivityNoAppBar(
          activity, baseUrl,
          false,
      )
    }
    "4" -> {
      PremiumWebViewActivity.startPremiumWebViewActivity(
          activity,
          baseUrl,
          "",
          null,
      )
    }
    "5" -> {
      router.routeToOpenDialogPopUp(activity, baseUrl)
    }
    "6" -> {
      // A missing aspect ratio defaults to 1.0f.
      router.routeToOpenDialogPopUpAd(activity, baseUrl, aspectRatio ?: 1.0f)
    }
    else -> {}
  }
}
