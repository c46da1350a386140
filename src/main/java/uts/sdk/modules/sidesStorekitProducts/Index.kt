package uts.sdk.modules.sidesStorekitProducts

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise

/**
 * Android 桩实现：不加载任何商品，立即返回空数组。
 */
val loadAppleStoreProducts: (productIds: UTSArray<String>) -> UTSPromise<UTSArray<String>> = { _ ->
    UTSPromise.resolve(UTSArray<String>())
}
