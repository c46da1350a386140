/*
 * Shows a legal-text page with one of three fixed documents, service terms, membership terms or
 * privacy policy, chosen by the "kind" page parameter. setup creates a reactive state whose
 * default is the terms, and registers a load handler that may switch that state to another
 * document. setup then returns a render function that reads the state each time it runs. The load
 * handler's changes therefore reach the screen on the next render, which picks the document branch
 * from state.kind and the top-bar title from state.title. Class-keyed style maps live in the
 * companion and are built once, on first use.
 */
package uni.UNI19BCB29

import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/**
 * Page subclass whose constructor only forwards the component instance and renderer to Page. All
 * the page's behavior lives in the companion object: the component options, the styles and the
 * setup function.
 */
open class GenPagesLegalIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    companion object {
        /**
         * Component options: attribute inheritance is on, and the inject, emits and props maps
         * start empty. The page therefore declares no props and no events, and propsNeedCastKeys
         * has nothing to list.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * No child components are registered; the render function uses only the built-in view,
         * text and scroll-view tags.
         */
        var components = _uM<String, CreateVueComponent>()
        var emits = _uM<String, Any?>()
        var props = _nP(_uM<String, Map<String, Any?>>())
        var propsNeedCastKeys = UTSArray<String>()
        /**
         * Computed once, on first access, by wrapping styles0 in a one-element array. Later reads
         * return that same cached map and do not rebuild styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * This getter builds a new class-to-style map on every read. Each key matches a "class"
         * string in the render function, so renaming a key on only one side leaves that element
         * unstyled.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // legal-page and legal-scroll both use flexGrow 1 with flexBasis 0%, so the scroll
                // area gets whatever height is left below the 48-high top bar. The back glyph and
                // the top-bar spacer are both 28 wide; with space-between, this keeps the title
                // centered between them.
                return _uM(
                    "legal-page" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundImage" to "none", "backgroundColor" to "#FFF8F2")),
                    "legal-topbar" to _pS(_uM("height" to 48, "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "paddingLeft" to 16, "paddingRight" to 16, "backgroundImage" to "none", "backgroundColor" to "#FFF8F2")),
                    "legal-back" to _pS(_uM("width" to 28, "color" to "#4B403B", "fontSize" to 28, "lineHeight" to "28px")),
                    "legal-title" to _pS(_uM("color" to "#302925", "fontSize" to 17, "fontWeight" to 700)),
                    "legal-topbar-space" to _pS(_uM("width" to 28)),
                    "legal-scroll" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")),
                    "legal-content" to _pS(_uM("paddingTop" to 24, "paddingRight" to 18, "paddingBottom" to 36, "paddingLeft" to 18)),
                    "legal-heading" to _pS(_uM("color" to "#302925", "fontSize" to 24, "fontWeight" to 700)),
                    "legal-updated" to _pS(_uM("marginTop" to 7, "color" to "#9A8B83", "fontSize" to 11)),
                    "legal-section" to _pS(_uM("marginTop" to 22)),
                    "legal-section-title" to _pS(_uM("color" to "#4B403B", "fontSize" to 15, "fontWeight" to 700)),
                    "legal-body" to _pS(_uM("marginTop" to 8, "color" to "#6E6058", "fontSize" to 12, "lineHeight" to "20px"))
                )
            }
        /**
         * Runs once per page instance. It returns a render closure rather than a bindings object,
         * so everything the page draws comes from state and goBack captured here.
         */
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup = fun(__props: GenPagesLegalIndex): Any? {
            // The non-null assertion means setup must run while a component instance is current;
            // if none is current, it throws.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesLegalIndex
            val _cache = __ins.renderCache
            // Starts on the terms document. The page shows the terms until onLoad changes the
            // state, and keeps them for any kind other than privacy or membership. LegalState
            // carries both the top-bar title and the branch selector, and the two must be changed
            // together.
            val state = reactive(LegalState(title = "服务协议", kind = "terms"))
            // Handler for the back arrow. It passes null, so the navigation uses the API's default
            // options.
            val goBack = fun(){
                navigateBack(null)
            }
            // Registered during setup and called with the page's query options when the page
            // loads. It mutates the reactive state, which causes a re-render with the matching
            // document branch.
            onLoad(fun(options: OnLoadOptions){
                // Reads the kind query value as a String and compares it to two literal values. A
                // string matching neither leaves the defaults untouched.
                val kind = (options["kind"] as String)
                // Example: kind=privacy sets the title to the privacy title and kind to "privacy",
                // so both tests in the render function fail and the final else branch draws the
                // privacy policy. kind=terms, or an unknown value such as "faq", matches neither
                // test here and leaves the terms showing.
                if (kind == "privacy") {
                    state.title = "隐私政策"
                    state.kind = "privacy"
                } else if (kind == "membership") {
                    state.title = "会员服务协议"
                    state.kind = "membership"
                }
            }
            )
            // Render closure. It reads state through unref on every call, so the values onLoad
            // sets after setup appear in the next render without any extra wiring.
            return fun(): Any? {
                // Root column: a fixed top bar with the back arrow, the reactive title and an
                // empty 28-wide spacer. Below it sits a vertical scroll-view with its scrollbar
                // hidden, holding the selected document.
                return _cE("view", _uM("class" to "legal-page"), _uA(
                    _cE("view", _uM("class" to "legal-topbar"), _uA(
                        _cE("text", _uM("class" to "legal-back", "onClick" to goBack), "‹"),
                        _cE("text", _uM("class" to "legal-title"), _tD(unref(state).title), 1),
                        _cE("view", _uM("class" to "legal-topbar-space"))
                    )),
                    _cE("scroll-view", _uM("class" to "legal-scroll", "direction" to "vertical", "show-scrollbar" to "false"), _uA(
                        if (unref(state).kind == "terms") {
                            // Each branch has its own key: 0 for terms, 1 for membership and 2 for
                            // privacy. Switching kind therefore replaces the whole content subtree
                            // instead of patching one document's sections into another. The
                            // heading inside each branch is a fixed string, separate from
                            // state.title, so adding a kind means adding an onLoad case, a title
                            // and a new keyed branch.
                            _cE("view", _uM("key" to 0, "class" to "legal-content"), _uA(
                                _cE("text", _uM("class" to "legal-heading"), "服务协议"),
                                _cE("text", _uM("class" to "legal-updated"), "生效日期：2026年7月13日"),
                                _cE("view", _uM("class" to "legal-section"), _uA(
                                    _cE("text", _uM("class" to "legal-section-title"), "一、协议说明"),
                                    _cE("text", _uM("class" to "legal-body"), "欢迎使用“小满支线”。本协议由小满支线运营方与使用本应用的用户共同订立。下载安装、访问或使用本应用，即表示你已阅读并同意本协议及《隐私政策》。")
                                )),
                                _cE("view", _uM("class" to "legal-section"), _uA(
                                    _cE("text", _uM("class" to "legal-section-title"), "二、服务内容"),
                                    _cE("text", _uM("class" to "legal-body"), "小满支线提供支线创建、任务管理、每日记录、打卡、日迹和分享海报等服务。登录后可以进行云端同步；未登录时，部分体验数据仅保存在本设备，登录后游客数据会被清空。")
                                )),
                                _cE("view", _uM("class" to "legal-section"), _uA(
                                    _cE("text", _uM("class" to "legal-section-title"), "三、账号与安全"),
                                    _cE("text", _uM("class" to "legal-body"), "你应使用本人手机号获取验证码，不得冒用他人身份、转让或出租账号。请妥善保管登录设备和验证码，并对账号下发生的操作负责。发现账号异常时，请通过应用内反馈入口联系我们。")
                                )),
                                _cE("view", _uM("class" to "legal-section"), _uA(
                                    _cE("text", _uM("class" to "legal-section-title"), "四、用户内容"),
                                    _cE("text", _uM("class" to "legal-body"), "你在本应用创建、填写或上传的昵称、头像、支线、任务、打卡、日迹和反馈等内容由你负责。你保证拥有相应权利，不上传违法、侵权、欺诈、骚扰、色情、暴力或其他违反法律法规及公序良俗的内容。")
                                )),
                                _cE("view", _uM("class" to "legal-section"), _uA(
                                    _cE("text", _uM("class" to "legal-section-title"), "五、内容使用"),
                                    _cE("text", _uM("class" to "legal-body"), "为提供同步、展示、备份和产品运行服务，你授予我们在服务范围内存储、处理和展示相关内容的必要许可。除实现服务、履行法律义务或取得另行授权外，我们不会将你的个人记录用于与本服务无关的目的。")
                                )),
                                _cE("view", _uM("class" to "legal-section"), _uA(
                                    _cE("text", _uM("class" to "legal-section-title"), "六、服务变更与中断"),
                                    _cE("text", _uM("class" to "legal-body"), "我们会持续维护和改进服务，但可能因系统维护、网络故障、不可抗力或第三方服务异常而暂时中断。具体功能、开放范围及服务规则可能随版本更新调整。")
                                )),
                                _cE("view", _uM("class" to "legal-section"), _uA(
                                    _cE("text", _uM("class" to "legal-section-title"), "七、账号注销"),
                                    _cE("text", _uM("class" to "legal-body"), "你可以在个人资料页申请注销账号。注销后现有登录会话会失效，账号不能继续登录；账号资料将解除关联，历史记录停止展示和业务使用。法律法规要求留存的数据，或因技术原因暂时无法删除的数据，仅用于法定留存和必要的安全保护。")
                                )),
                                _cE("view", _uM("class" to "legal-section"), _uA(
                                    _cE("text", _uM("class" to "legal-section-title"), "八、知识产权"),
                                    _cE("text", _uM("class" to "legal-body"), "本应用的界面、程序、商标、文字、图形、模板和其他内容的知识产权归运营方或相关权利人所有。未经授权，不得复制、反向工程、传播、出租、出售或用于商业用途。")
                                )),
                                _cE("view", _uM("class" to "legal-section"), _uA(
                                    _cE("text", _uM("class" to "legal-section-title"), "九、协议更新与联系我们"),
                                    _cE("text", _uM("class" to "legal-body"), "当服务或法律要求发生变化时，我们可能更新本协议，并在应用内提示。更新后的协议在公布后生效。如有疑问、意见或投诉，请通过应用内反馈入口联系我们。")
                                ))
                            ))
                        } else if (unref(state).kind == "membership") {
                            // Membership document, reached only after onLoad has set kind to
                            // "membership". Its sections use the same legal-section,
                            // legal-section-title and legal-body classes as the other two
                            // documents, so a style change there affects all three.
                            _cE("view", _uM("key" to 1, "class" to "legal-content"), _uA(
                                _cE("text", _uM("class" to "legal-heading"), "会员服务协议"),
                                _cE("text", _uM("class" to "legal-updated"), "生效日期：2026年8月5日"),
                                _cE("view", _uM("class" to "legal-section"), _uA(
                                    _cE("text", _uM("class" to "legal-section-title"), "一、服务说明"),
                                    _cE("text", _uM("class" to "legal-body"), "小满会员提供月卡、年卡和终身卡。iOS 端月卡与年卡为 Apple 自动续期订阅；Android 端月卡与年卡为固定期限的一次性购买，不会自动续费；终身卡为一次性购买。权益有效期内，你可以使用应用内标注的会员功能。")
                                )),
                                _cE("view", _uM("class" to "legal-section"), _uA(
                                    _cE("text", _uM("class" to "legal-section-title"), "二、购买与扣款"),
                                    _cE("text", _uM("class" to "legal-body"), "iOS 端费用通过 Apple ID 账户支付，实际价格以 App Store 购买确认页面为准；Android 端费用通过支付宝支付，实际价格以应用支付页面和支付宝收银台为准。当前会员仍有效时，通过 Android 购买的月卡或年卡有效期将在当前到期时间后顺延。")
                                )),
                                _cE("view", _uM("class" to "legal-section"), _uA(
                                    _cE("text", _uM("class" to "legal-section-title"), "三、自动续期与取消"),
                                    _cE("text", _uM("class" to "legal-body"), "自动续期仅适用于 iOS 端月卡与年卡。除非你在当前订阅周期结束前至少 24 小时关闭自动续订，否则 Apple 会在周期结束前 24 小时内向你的账户收取下一周期费用。你可以前往 Apple ID 订阅管理页面查看、变更或取消订阅。Android 支付宝购买不会自动续费。")
                                )),
                                _cE("view", _uM("class" to "legal-section"), _uA(
                                    _cE("text", _uM("class" to "legal-section-title"), "四、恢复购买"),
                                    _cE("text", _uM("class" to "legal-body"), "iOS 用户更换设备或重新安装后，可在会员页面使用“恢复购买”。Android 支付宝订单及各平台会员权益与当前小满支线账号绑定，登录后会从服务端同步，无需使用 Apple 恢复购买功能。为保护账号权益，同一笔交易不能转移到其他账号。")
                                )),
                                _cE("view", _uM("class" to "legal-section"), _uA(
                                    _cE("text", _uM("class" to "legal-section-title"), "五、退款与权益变更"),
                                    _cE("text", _uM("class" to "legal-body"), "iOS 订单退款由 Apple 按其规则处理，Android 订单退款按照支付宝、商户及适用法律规则处理。发生退款、撤销、订阅到期或支付平台确认交易无效后，对应订单产生的会员权益可能被终止或重新计算；其他渠道仍有效的权益不受影响。")
                                )),
                                _cE("view", _uM("class" to "legal-section"), _uA(
                                    _cE("text", _uM("class" to "legal-section-title"), "六、联系我们"),
                                    _cE("text", _uM("class" to "legal-body"), "如对订单状态或会员权益有疑问，请通过应用内反馈入口联系我们；涉及平台扣款或退款审核的问题，也可通过 Apple 或支付宝官方渠道查询。")
                                ))
                            ))
                        } else {
                            // Any kind other than "terms" or "membership" reaches this branch.
                            // onLoad sets only "privacy" here, so this branch is the privacy
                            // policy.
                            _cE("view", _uM("key" to 2, "class" to "legal-content"), _uA(
                                _cE("text", _uM("class" to "legal-heading"), "隐私政策"),
                                _cE("text", _uM("class" to "legal-updated"), "更新日期：2026年8月6日"),
                                _cE("view", _uM("class" to "legal-section"), _uA(
                                    _cE("text", _uM("class" to "legal-section-title"), "一、我们如何保护你的信息"),
                                    _cE("text", _uM("class" to "legal-body"), "小满支线重视你的个人信息保护，并按照合法、正当、必要和诚信原则处理个人信息。本政策用于说明我们如何收集、使用、存储、保护和处理你在使用本应用时提供的信息。")
                                )),
                                _cE("view", _uM("class" to "legal-section"), _uA(
                                    _cE("text", _uM("class" to "legal-section-title"), "二、我们收集哪些信息"),
                                    _cE("text", _uM("class" to "legal-body"), "登录与账号信息包括手机号、账号标识和会话信息，用于登录、身份验证、账号安全和云端同步。你主动填写的昵称、头像、支线、任务、打卡、日迹和反馈内容，用于提供记录、展示、同步和客服处理服务。为完成网络请求、保障服务安全和排查故障，服务端可能记录必要的请求时间、网络地址、设备和应用运行日志。")
                                )),
                                _cE("view", _uM("class" to "legal-section"), _uA(
                                    _cE("text", _uM("class" to "legal-section-title"), "三、权限与第三方服务"),
                                    _cE("text", _uM("class" to "legal-body"), "网络权限用于访问云端 API 和同步数据；相册或相机权限仅在你主动选择图片时用于选择或拍摄头像、支线/模板图标、支线/模板背景图和反馈图片；生成分享海报后，只有在你主动点击“保存到相册”时，才会申请将海报保存到系统相册。我们不会主动读取通讯录、位置、短信内容或设备中的其他媒体。本应用基于数字天堂（北京）网络技术有限公司提供的 DCloud App 引擎（uni-app x）开发；引擎仅在发生崩溃或异常时，为排查故障处理设备品牌及型号、CPU 和屏幕参数、操作系统及网络类型、IP 地址、User Agent、语言、时区、匿名设备标识、应用名称、包名、版本、AppID、SDK 信息和错误堆栈，具体规则见 DCloud App 引擎隐私政策（https://uniapp.dcloud.net.cn/tutorial/app-privacy-engine.html）。短信、腾讯云开发、图片存储、Apple 内购和支付宝支付分别由提供相应能力的服务商处理；我们要求受托服务商仅按约定目的处理必要信息并提供相应保护。")
                                )),
                                _cE("view", _uM("class" to "legal-section"), _uA(
                                    _cE("text", _uM("class" to "legal-section-title"), "四、支付宝客户端 SDK"),
                                    _cE("text", _uM("class" to "legal-body"), "Android 端在你主动选择支付宝付款时使用支付宝客户端 SDK，服务提供方为支付宝（中国）网络技术有限公司，用于唤起支付宝、完成支付及保障交易安全。该 SDK 可能处理设备标识、网络信息、应用运行信息及完成交易所必需的订单信息，具体规则以支付宝隐私政策（https://render.alipay.com/p/c/k2cx0tg8）为准。未发起支付宝支付时，我们不会通过该功能提交会员支付订单。")
                                )),
                                _cE("view", _uM("class" to "legal-section"), _uA(
                                    _cE("text", _uM("class" to "legal-section-title"), "五、信息的存储、保留和删除"),
                                    _cE("text", _uM("class" to "legal-body"), "账号资料和云端记录会在提供服务所需期间保存。游客数据只在本地临时保存，登录后会按提示清理。注销后，昵称、头像、手机号和微信身份关联会被清除，支线、任务、模板、打卡、角色资料、反馈及同步记录会被删除；为履行财务、审计、争议处理或其他法定义务所必须保留的订单和安全记录，仅在法定或必要期限内保存，期满后删除或匿名化。我们会采取访问控制、身份验证、传输保护和必要的安全措施保护信息。")
                                )),
                                _cE("view", _uM("class" to "legal-section"), _uA(
                                    _cE("text", _uM("class" to "legal-section-title"), "六、信息共享、转让和公开披露"),
                                    _cE("text", _uM("class" to "legal-body"), "除为实现短信发送、云端存储、网络服务、Apple 内购、支付宝支付和客服处理所必要的受托服务外，我们不会出售你的个人信息。我们只向服务商提供实现对应功能所必要的最少信息，并要求其提供同等保护。未经你的单独同意，我们不会将个人信息用于与本政策不一致的目的；法律法规要求、司法机关或监管机构依法提出要求时除外。")
                                )),
                                _cE("view", _uM("class" to "legal-section"), _uA(
                                    _cE("text", _uM("class" to "legal-section-title"), "七、你的权利"),
                                    _cE("text", _uM("class" to "legal-body"), "你可以在应用内查看和修改昵称、头像及账号资料，也可以在“我的—用户资料—注销账号”中申请注销。你还可以通过应用内反馈入口请求查询、更正、删除个人信息、撤回同意或提出投诉；为保护账号安全，我们可能先验证你的身份。注销不会自动取消 Apple 自动续费订阅，请在注销前前往 Apple 订阅管理关闭自动续费。")
                                )),
                                _cE("view", _uM("class" to "legal-section"), _uA(
                                    _cE("text", _uM("class" to "legal-section-title"), "八、未成年人保护"),
                                    _cE("text", _uM("class" to "legal-body"), "如果你是不满14周岁的未成年人，请在监护人同意和陪同下使用本服务。我们不会在明知的情况下收集不满14周岁未成年人的个人信息；如监护人发现相关情况，请通过应用内反馈入口联系我们处理。")
                                )),
                                _cE("view", _uM("class" to "legal-section"), _uA(
                                    _cE("text", _uM("class" to "legal-section-title"), "九、政策更新"),
                                    _cE("text", _uM("class" to "legal-body"), "当服务、处理目的或法律法规发生变化时，我们会更新本政策，并通过应用内提示或其他适当方式通知你。重大变化会重新征求你的同意。")
                                )),
                                _cE("view", _uM("class" to "legal-section"), _uA(
                                    _cE("text", _uM("class" to "legal-section-title"), "十、联系我们"),
                                    _cE("text", _uM("class" to "legal-body"), "如有隐私、账号注销、信息删除或投诉问题，请通过应用内反馈入口联系我们。我们会在合理期限内处理你的请求。")
                                ))
                            ))
                        }
                    ))
                ))
            }
        }
    }
}
