/*
 * Pairs a benefit title with its normal-tier text and its vip-tier text.
 */
package uni.UNI19BCB29

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class BenefitItem (
    @JsonNotNull
    open var title: String,
    @JsonNotNull
    open var normal: String,
    @JsonNotNull
    open var vip: String
) : UTSObject()
