/*
 * Optional per-request settings: the access token, request id and timeout may each be omitted and
 * then stay null.
 */
package uni.UNI19BCB29

import io.dcloud.uts.UTSObject

open class MobileRequestOptions : UTSObject {
    open var accessToken: String? = null;
    open var requestId: String? = null;
    open var timeout: Number? = null;
    constructor(accessToken: String? = null, requestId: String? = null, timeout: Number? = null) : super() {
        this.accessToken = accessToken;
        this.requestId = requestId;
        this.timeout = timeout;
    }
}
