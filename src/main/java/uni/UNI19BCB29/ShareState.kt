/*
 * Holds the data for a share poster: a greeting, user name, guest flag, date label, home stats and
 * branches, then a day-trace range with its days, collapsed dates and completed and total task
 * counts, and finally whether a poster was generated and its path.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class ShareState (
	@JsonNotNull
	open var kind: String,
	@JsonNotNull
	open var homeVariant: String,
	@JsonNotNull
	open var greeting: String,
	@JsonNotNull
	open var userName: String,
	@JsonNotNull
	open var isGuest: Boolean = false,
	@JsonNotNull
	open var dateLabel: String,
	@JsonNotNull
	open var homeStats: HomePosterStats,
	@JsonNotNull
	open var homeBranches: UTSArray<HomeBranch>,
	@JsonNotNull
	open var daytraceRange: PosterRange,
	@JsonNotNull
	open var collapsedDates: UTSArray<String>,
	@JsonNotNull
	open var daytraceDays: UTSArray<PosterDay>,
	@JsonNotNull
	open var daytraceCompleted: Number,
	@JsonNotNull
	open var daytraceTaskTotal: Number,
	@JsonNotNull
	open var generated: Boolean = false,
	@JsonNotNull
	open var posterPath: String
): UTSReactiveObject() {
	/**
	 * Returns a ShareStateReactiveObject over this instance, so reactive access reaches these
	 * fields.
	 */
	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return ShareStateReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
	}
}
