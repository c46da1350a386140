/*
 * Widget hooks exposed as function values that ignore every argument.
 */
package uts.sdk.modules.sidesWidgets

/**
 * Android 桩实现：各函数均不执行任何操作。
 */
val writeWidgetSnapshot: (key: String, rawJSON: String) -> Unit = { _, _ -> }

/**
 * Always yields "[]", an empty JSON action list, for any key.
 */
val readWidgetActions: (key: String) -> String = { _ -> "[]" }

val clearWidgetActions: (key: String) -> Unit = { _ -> }

val clearWidgetData: (key: String) -> Unit = { _ -> }

val reloadWidgets: () -> Unit = {}
