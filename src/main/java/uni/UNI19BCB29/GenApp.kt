/*
 * Sets up the application instance. A setup closure, run from the constructor, keeps local flags
 * that all its callbacks share and registers launch and show hooks. On launch it subscribes to
 * widget, session-expiry and consent events and stores the launch scheme and link. It then either
 * bootstraps at once when privacy consent is already recorded or schedules the consent prompt.
 * Bootstrap runs at most once; it starts the session restore chain and then handles any launch
 * redirect or link. Each later show repeats the consent check, runs widget, purchase and task
 * refreshes when a session exists, and handles the redirect and link, ignoring exact repeats of
 * the last handled value.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.`$on` as uni__on
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.reLaunch as uni_reLaunch
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uniapp.framework.BaseApp
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.OnLaunchOptions
import io.dcloud.uniapp.framework.extapi.OnShowOptions
import io.dcloud.uniapp.framework.extapi.ReLaunchOptions
import io.dcloud.uniapp.framework.onLaunch
import io.dcloud.uniapp.framework.onShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.setCurrentInstance
import io.dcloud.uts.*
import io.dcloud.uts.Map

/**
 * Application root whose construction registers the current instance and then runs the shared
 * setup closure.
 */
open class GenApp : BaseApp {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {
        // setup reads getCurrentInstance()!! and casts its proxy to GenApp, so both the current
        // instance and the proxy must be set before setup(this) runs, or the assertion or the cast
        // fails.
        setCurrentInstance(__ins)
        __ins.proxy = this
        setup(this)
    }
    companion object {
        /**
         * The flags and functions declared inside are locals captured by the callbacks below, so
         * their state lives as long as those callbacks and is separate for each constructed app.
         */
        var setup: (app: GenApp) -> Any = fun(app: GenApp): Any {
                val __ins = getCurrentInstance()!!
                val _ctx = __ins.proxy as GenApp
                val _cache = __ins.renderCache
                // consentAccepted records acceptance for this run, consentShown blocks a second
                // prompt while one is open, and consentDelayed blocks a second pending prompt
                // timer.
                var consentAccepted = false
                var consentShown = false
                var consentDelayed = false
                // bootstrapStarted makes bootstrap a one-shot; appScheme and appLink keep the
                // launch values for bootstrap and for shows that arrive without options.
                var bootstrapStarted = false
                var appScheme: String? = null
                var appLink: String? = null
                // Last scheme and link acted on, compared by exact string, so the same value
                // arriving again on a later show does nothing.
                var lastHandledLink: String? = null
                var lastHandledRedirect: String? = null
                // Set while a recovery is in flight, so overlapping calls from restoreSession and
                // onShow skip instead of running twice.
                var appleTransactionRecoveryRunning = false
                // True once accepted in this run; otherwise it reads the stored flag, so consent
                // given in an earlier run counts without prompting.
                val hasPrivacyConsent = fun(): Boolean {
                    if (consentAccepted) {
                        return true
                    }
                    return getStorageSync("sides-privacy-consent-v3") == "accepted"
                }
                val recoverAppleTransactions = fun(): UTSPromise<Unit> {
                    return wrapUTSPromise(suspend w@{
                        // Returns without work when there is no auth session or another recovery
                        // is running; the flag is set before the first await, so a second call
                        // made meanwhile sees it.
                        if (!hasAuthSession() || appleTransactionRecoveryRunning) {
                            return@w
                        }
                        appleTransactionRecoveryRunning = true
                        try {
                            val recovery = await<AppleRecoveryResult>(recoverAppleMembershipTransactions())
                            // Membership state is refreshed only when at least one transaction was
                            // restored.
                            if (recovery.restoredCount > 0) {
                                await(refreshMembershipState())
                            }
                        } catch (error: Throwable) {
                            console.warn(("[apple-iap] unfinished transaction recovery failed: " + (error as UTSError).message))
                        } finally{
                            // Cleared in finally, so a failed recovery does not block later
                            // attempts.
                            appleTransactionRecoveryRunning = false
                        }
                    }
                    )
                }
                val restoreSession = fun(): UTSPromise<Unit> {
                    return wrapUTSPromise(suspend w@{
                        try {
                            // Steps run strictly in order; an error thrown in any step skips all
                            // later steps and only a generic warning is logged, without the error
                            // itself.
                            val logged = await<Boolean>(bootstrapSession())
                            // When bootstrapSession resolves false, the session is marked
                            // unavailable and none of the sync steps run.
                            if (!logged) {
                                markSessionUnavailable()
                                return@w
                            }
                            await(syncPendingWidgetActions())
                            // Runs after the widget action sync and before syncAfterLogin; because
                            // of its own guard it may return at once if onShow already started a
                            // recovery.
                            await<Unit>(recoverAppleTransactions())
                            await(syncAfterLogin())
                            await(ensureTodayAiTasks())
                            await(flushPendingChanges())
                            // Not awaited; called last so it follows the task and pending change
                            // updates.
                            scheduleWidgetSnapshotPublish()
                        } catch (error: Throwable) {
                            console.warn("[app] session restore failed")
                        }
                    }
                    )
                }
                // A show-time subset of the restore chain: tasks, then pending changes, then a
                // widget snapshot publish; a failure in an earlier step skips the rest.
                val ensureAiTasksOnShow = fun(): UTSPromise<Unit> {
                    return wrapUTSPromise(suspend w@{
                        try {
                            await(ensureTodayAiTasks())
                            await(flushPendingChanges())
                            scheduleWidgetSnapshotPublish()
                        } catch (error: Throwable) {
                            console.warn("[ai-task] ensure today task failed")
                        }
                    }
                    )
                }
                // The snapshot publish is scheduled only when the widget action sync does not
                // throw.
                val syncWidgetActionsOnShow = fun(): UTSPromise<Unit> {
                    return wrapUTSPromise(suspend w@{
                        try {
                            await(syncPendingWidgetActions())
                            scheduleWidgetSnapshotPublish()
                        } catch (error: Throwable) {
                            console.warn("[widgets] pending action sync failed")
                        }
                    }
                    )
                }
                // Maps a universal link to the page given in its "url" query parameter, falling back to the index page
                val resolveUlink = fun(rawLink: String?): String? {
                    // indexOf equal to 0 is a prefix test, so the raw link must start with the
                    // ulink address; any other link, or null, yields null, and handleLink then
                    // ignores it.
                    if (rawLink == null || !numberEquals(rawLink.indexOf("https://links.app.example/ulink"), 0)) {
                        return null
                    }
                    val queryIndex = rawLink.indexOf("?")
                    // A matching link with no query string goes to the index page.
                    if (queryIndex < 0) {
                        return "/pages/index/index"
                    }
                    // Example: the query x=1&url=%2Fpages%2Fnote%2Fedit splits into two params;
                    // the second has the key url and decodes to /pages/note/edit, which starts
                    // with a slash and is returned.
                    val params = rawLink.substring(queryIndex + 1).split("&")
                    for (param in resolveUTSValueIterator(params)) {
                        val splitIndex = param.indexOf("=")
                        if (splitIndex >= 0 && param.substring(0, splitIndex) == "url") {
                            val encoded = param.substring(splitIndex + 1)
                            // An empty url value is skipped, and the loop goes on to later params.
                            if (encoded.length > 0) {
                                try {
                                    val decoded = decodeURIComponent(encoded)
                                    // A decoded value that does not start with a slash, such as a
                                    // full web address, is not used; a later url param may still
                                    // match.
                                    if (decoded != null && numberEquals(decoded.indexOf("/"), 0)) {
                                        return decoded
                                    }
                                } catch (error: Throwable) {
                                    // A decode error stops the scan and falls through to the index
                                    // page.
                                    break
                                }
                            }
                        }
                    }
                    return "/pages/index/index"
                }
                val handleRedirect = fun(rawUrl: String?){
                    // Only a scheme starting with this exact redirect prefix triggers navigation,
                    // and the target is always the index page. As with links, the same scheme is
                    // never handled twice in a row.
                    if (rawUrl == null || rawUrl == lastHandledRedirect || !numberEquals(rawUrl.indexOf("sides://redirect/pages/index/index"), 0)) {
                        return
                    }
                    // Recorded before the timer, so a repeated call within the 50 ms delay is
                    // already ignored.
                    lastHandledRedirect = rawUrl
                    setTimeout(fun(){
                        uni_reLaunch(ReLaunchOptions(url = "/pages/index/index"))
                    }
                    , 50)
                }
                // Deduplication uses the raw link, not the resolved page, and a link is recorded
                // only after it resolves, so a non-matching link never replaces the last handled
                // one.
                val handleLink = fun(rawLink: String?){
                    if (rawLink == null || rawLink == lastHandledLink) {
                        return
                    }
                    val url = resolveUlink(rawLink)
                    if (url === null) {
                        return
                    }
                    lastHandledLink = rawLink
                    setTimeout(fun(){
                        // The index page is opened with reLaunch, which clears the page stack; any
                        // other page is pushed onto the current stack with navigateTo.
                        if (url == "/pages/index/index") {
                            uni_reLaunch(ReLaunchOptions(url = url))
                        } else {
                            uni_navigateTo(NavigateToOptions(url = url))
                        }
                    }
                    , 50)
                }
                // One-shot start, reached either from onLaunch when consent is already stored or
                // from the consent-accepted event.
                val bootstrap = fun(){
                    if (bootstrapStarted) {
                        return
                    }
                    bootstrapStarted = true
                    ensureState()
                    loadCurrentVersion()
                    // restoreSession is started without awaiting, so the redirect and link
                    // handling below runs before the session chain finishes.
                    if (hasAuthSession()) {
                        restoreSession()
                    } else if (ensureState().user.loggedIn && !ensureState().user.isGuest) {
                        markSessionUnavailable()
                    }
                    // Uses the values captured in onLaunch, which are assigned there before
                    // bootstrap can be called.
                    handleRedirect(appScheme)
                    handleLink(appLink)
                }
                // Emits the prompt event once; consentShown stays true until the accept event
                // resets it, so show and schedule calls do nothing in the meantime.
                val showConsent = fun(){
                    if (hasPrivacyConsent() || consentShown) {
                        return
                    }
                    consentShown = true
                    uni__emit("sides-show-privacy-consent", null)
                }
                val scheduleConsent = fun(){
                    // Repeated calls within the 420 ms window collapse into one timer through
                    // consentDelayed; the timer clears the flag and then calls showConsent, which
                    // checks consent again.
                    if (hasPrivacyConsent() || consentShown || consentDelayed) {
                        return
                    }
                    consentDelayed = true
                    setTimeout(fun(){
                        consentDelayed = false
                        showConsent()
                    }
                    , 420)
                }
                onLaunch(fun(options: OnLaunchOptions){
                    // Listeners are registered before the consent check, so an acceptance emitted
                    // later still reaches bootstrap.
                    uni__on("sides-widget-state-changed", fun(){
                        scheduleWidgetSnapshotPublish()
                    }
                    );
                    uni__on("sides-auth-session-expired", fun(){
                        markSessionUnavailable()
                    }
                    );
                    // Persists acceptance to storage so later runs skip the prompt, then
                    // bootstraps; bootstrap's own flag keeps a second acceptance from repeating
                    // the start.
                    uni__on("sides-privacy-consent-accepted", fun(){
                        consentShown = false
                        consentAccepted = true
                        setStorageSync("sides-privacy-consent-v3", "accepted")
                        bootstrap()
                    }
                    );
                    // Stored before bootstrap, which reads them for the first redirect and link
                    // handling.
                    appScheme = options.appScheme
                    appLink = options.appLink
                    if (hasPrivacyConsent()) {
                        bootstrap()
                    } else {
                        scheduleConsent()
                    }
                }
                )
                onShow(fun(options: OnShowOptions?){
                    // With no options, the launch values are reused; they reach the handlers but
                    // are dropped by the last-handled checks if they were already acted on.
                    val launchScheme = if (options == null) appScheme else options.appScheme
                    val launchLink = if (options == null) appLink else options.appLink
                    // Without consent nothing else runs, including link handling, and this path
                    // never calls bootstrap itself.
                    if (!hasPrivacyConsent()) {
                        scheduleConsent()
                        return
                    }
                    // With no auth session, only the stale-login check and the redirect and link
                    // handling run.
                    if (!hasAuthSession()) {
                        if (ensureState().user.loggedIn && !ensureState().user.isGuest) {
                            markSessionUnavailable()
                        }
                        handleRedirect(launchScheme)
                        handleLink(launchLink)
                        return
                    }
                    // The three refreshes are started without awaiting and run concurrently; each
                    // logs its own failures.
                    syncWidgetActionsOnShow()
                    recoverAppleTransactions()
                    ensureAiTasksOnShow()
                    handleRedirect(launchScheme)
                    handleLink(launchLink)
                }
                )
                // The setup result is a render function that returns null.
                return fun(): Any? {
                    return null
                }
            }
        /**
         * Built once, on first access, from styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                GenApp.styles0
            ))
        }
        /**
         * Because this is a getter, each read builds a new map; styles reads it only once.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("page-shell" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundImage" to "none", "backgroundColor" to "#FBF2EC")), "content-scroll" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "page-content" to _pS(_uM("paddingTop" to 6, "paddingRight" to 16, "paddingBottom" to 20, "paddingLeft" to 16)), "page-content-bottom" to _pS(_uM("paddingBottom" to 22)), "section-title" to _pS(_uM("color" to "#302925", "fontSize" to 17, "fontWeight" to 700)), "section-subtitle" to _pS(_uM("color" to "#A7958B", "fontSize" to 10, "marginTop" to 3)), "card" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#FFFDFC", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(226,213,204,0.62)", "borderRightColor" to "rgba(226,213,204,0.62)", "borderBottomColor" to "rgba(226,213,204,0.62)", "borderLeftColor" to "rgba(226,213,204,0.62)")), "button-primary" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#E7867A", "borderTopLeftRadius" to 22, "borderTopRightRadius" to 22, "borderBottomRightRadius" to 22, "borderBottomLeftRadius" to 22, "height" to 42, "alignItems" to "center", "justifyContent" to "center")), "button-primary-text" to _pS(_uM("color" to "#FFFFFF", "fontSize" to 13, "fontWeight" to 700)), "button-ghost" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#FFFDFC", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#F0B7AD", "borderRightColor" to "#F0B7AD", "borderBottomColor" to "#F0B7AD", "borderLeftColor" to "#F0B7AD", "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "height" to 40, "alignItems" to "center", "justifyContent" to "center")), "button-ghost-text" to _pS(_uM("color" to "#D9796F", "fontSize" to 12, "fontWeight" to 600)), "pill" to _pS(_uM("paddingTop" to 4, "paddingRight" to 8, "paddingBottom" to 4, "paddingLeft" to 8, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "backgroundImage" to "none", "backgroundColor" to "#F9E3DE", "color" to "#D47F75", "fontSize" to 10)), "muted" to _pS(_uM("color" to "#A7958B")), "hairline" to _pS(_uM("height" to 1, "backgroundImage" to "none", "backgroundColor" to "#F0E7E1")), "input-box" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#F9F3EF", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#EFE2DA", "borderRightColor" to "#EFE2DA", "borderBottomColor" to "#EFE2DA", "borderLeftColor" to "#EFE2DA", "borderTopLeftRadius" to 11, "borderTopRightRadius" to 11, "borderBottomRightRadius" to 11, "borderBottomLeftRadius" to 11, "minHeight" to 42, "paddingTop" to 0, "paddingRight" to 11, "paddingBottom" to 0, "paddingLeft" to 11, "color" to "#302925", "fontSize" to 13)), "textarea-box" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#F9F3EF", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#EFE2DA", "borderRightColor" to "#EFE2DA", "borderBottomColor" to "#EFE2DA", "borderLeftColor" to "#EFE2DA", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "paddingTop" to 10, "paddingRight" to 10, "paddingBottom" to 10, "paddingLeft" to 10, "color" to "#302925", "fontSize" to 13, "minHeight" to 92)), "empty-state" to _pS(_uM("alignItems" to "center", "paddingTop" to 42, "paddingRight" to 22, "paddingBottom" to 42, "paddingLeft" to 22)), "empty-title" to _pS(_uM("color" to "#4B403B", "fontSize" to 16, "fontWeight" to 700)), "empty-note" to _pS(_uM("color" to "#A7958B", "fontSize" to 11, "lineHeight" to "18px", "textAlign" to "center", "marginTop" to 6)))
            }
    }
}
