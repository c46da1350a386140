// Stand-in for the runtime's picker component event: the host builds it with the picked value (the
// index for a range picker, the "YYYY-MM-DD" text for a date picker).
package uts.sdk.modules.DCloudUniPicker

class UniPickerChangeEvent(value: Any) {
    val detail = UniPickerChangeEventDetail(value)
}

class UniPickerChangeEventDetail(val value: Any)
