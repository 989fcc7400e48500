/*
 * Makes a set of native modules reachable from JavaScript inside a Hummer context. register adds
 * one instance of each native module class to the context, then hands it SCRIPT, a JavaScript
 * source that defines a thin wrapper class for each of those modules and publishes it on
 * __GLOBAL__. Each wrapper converts its arguments with transArgs or transSingleArg and forwards
 * them through invoke, naming the module and the native method by string. Native class names and
 * method names are therefore duplicated between the Java imports and the script text, and they
 * must stay in step when either side is renamed.
 */
package com.didi.hummer.jsmodules;

import com.didi.hummer.context.HummerContext;
import com.didi.hummerx.comp.Apollo;
import com.didi.hummerx.comp.Banner;
import com.didi.hummerx.comp.BottomSheetDialog;
import com.didi.hummerx.comp.Cache;
import com.didi.hummerx.comp.Cleaner;
import com.didi.hummerx.comp.HttpClient;
import com.didi.hummerx.comp.ImagePicker;
import com.didi.hummerx.comp.KopHttpClient;
import com.didi.hummerx.comp.Logger;
import com.didi.hummerx.comp.Omega;
import com.didi.hummerx.comp.Phone;
import com.didi.hummerx.comp.PhotoViewer;
import com.didi.hummerx.comp.UniPay;
import com.didi.hummerx.comp.WheelView;

/**
 * Holds no state: the context passed to register is the only target, and SCRIPT is a constant, so
 * calling register on two contexts gives each the same modules and the same script.
 */
public class ModuleRegistry {

    /**
     * Registers the native modules first and the script last, with ImagePicker first among the
     * modules. The script only defines classes, and those classes reach native code only when they
     * are called, so the order of the Java registrations among themselves does not matter to the
     * script text. The script uses Base, invoke, transArgs, transSingleArg and __GLOBAL__ without
     * defining them, so the context must already provide them when the script runs.
     */
    public static void register(HummerContext hummerContext) {
        //本地注册自定义Java Module
        hummerContext.register(new ImagePicker());
        // Phone's wrapper has one instance method, call. It passes this.objID, so script code must
        // construct a Phone before calling it. For example, new Phone().call('x') becomes
        // invoke('Phone', objID, 'call', ...transArgs('x')).
        hummerContext.register(new Phone());
        // Cache's wrapper methods are static and pass 0 in place of an object id, so no instance
        // is needed. getDiskCacheSize returns whatever invoke returns, while cleanDiskCache
        // returns undefined to the script.
        hummerContext.register(new Cache());
        // UniPay's wrapper exposes four instance methods, openUniPay, openUniPrepay, closePay and
        // closePrePay. Each forwards to a native method of the same name on this instance's objID
        // and returns nothing to the script.
        hummerContext.register(new UniPay());
        // KopHttpClient's wrapper exposes static post, download and upload, each sent with object
        // id 0. None of them returns the invoke result to the calling script.
        hummerContext.register(new KopHttpClient());
        // WheelView's wrapper turns the data and selectedPosition property setters into native
        // setData and setSelectedPosition calls. The getters only return the value last assigned
        // from script, cached in _data or _selectedPosition, so they never read native state. For
        // example, w.selectedPosition = 2 stores 2, then sends transSingleArg(2) to
        // setSelectedPosition. setOnItemSelectedListener forwards its arguments unchanged in name.
        hummerContext.register(new WheelView());
        // Logger's wrapper has a single static log method sent with object id 0, so script code
        // calls Logger.log directly without creating an instance.
        hummerContext.register(new Logger());
        // PhotoViewer's src setter maps to native setSrc, and show and hide keep their names.
        // setClickListener is the exception: it invokes the native method setClickEvent, so
        // renaming either side must keep that mapping in step.
        hummerContext.register(new PhotoViewer());
        // Banner's wrapper sends the data setter to native setData and caches the value in _data
        // for the getter. setCurrentItem and the five handlers onPageChange, onPageScroll,
        // onPageScrollStateChange, onItemClick and onItemView forward to native methods with
        // identical names on this instance.
        hummerContext.register(new Banner());
        // BottomSheetDialog's contentView setter maps to native setContentView and keeps the
        // assigned value for the getter. The instance methods setContentHeight, show and dismiss
        // forward under their own names.
        hummerContext.register(new BottomSheetDialog());
        // Omega's wrapper exposes static trackEvent and trackError with object id 0. Neither
        // returns the invoke result to the calling script.
        hummerContext.register(new Omega());
        // Apollo's static isApolloAllowed and readApolloParam both return the invoke result. Along
        // with Cache.getDiskCacheSize, these are the only wrapper methods whose native result
        // reaches the script.
        hummerContext.register(new Apollo());
        // Cleaner's wrapper has one static method, cleanAllAppData, sent with object id 0 and
        // returning nothing to the script.
        hummerContext.register(new Cleaner());
        // HttpClient's wrapper exposes static get, post, download and upload with object id 0,
        // mirroring KopHttpClient apart from the added get. None of them returns the invoke
        // result.
        hummerContext.register(new HttpClient());

        //注册自定义JS Module
        hummerContext.register(SCRIPT, "hummerx.js");
    }

    /**
     * Every class in the script follows the same pattern. The constructor passes the module name
     * to Base. Instance methods send this.objID and static methods send 0. Each definition ends by
     * assigning the class to __GLOBAL__ so scripts loaded later can reach it. Because the whole
     * value is a concatenation of literals, Java treats it as a compile-time constant. Adding a
     * module means adding a block here and a matching register call above.
     */
    public static final String SCRIPT =
            "var ImagePicker = class ImagePicker extends Base {\n" +
                    "    constructor(...args) {\n" +
                    "        super('ImagePicker', ...args);\n" +
                    "    }\n" +
                    "    set maxSize(arg) {\n" +
                    "        this._maxSize = arg;\n" +
                    "        arg = transSingleArg(arg);\n" +
                    "        invoke('ImagePicker', this.objID, 'setMaxSize', arg);\n" +
                    "    }\n" +
                    "    get maxSize() {\n" +
                    "        return this._maxSize;\n" +
                    "    }\n" +
                    "    pickImage(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('ImagePicker', this.objID, 'pickImage', ...args);\n" +
                    "    }\n" +
                    "    takePhoto(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('ImagePicker', this.objID, 'takePhoto', ...args);\n" +
                    "    }\n" +
                    "}\n" +
                    "__GLOBAL__.ImagePicker = ImagePicker;" +
                    "\n" +
                    "var Phone = class Phone extends Base {\n" +
                    "    constructor(...args) {\n" +
                    "        super('Phone', ...args);\n" +
                    "    }\n" +
                    "    call(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('Phone', this.objID, 'call', ...args);\n" +
                    "    }\n" +
                    "}\n" +
                    "__GLOBAL__.Phone = Phone;" +
                    "\n" +
                    "var Cache = class Cache extends Base {\n" +
                    "    constructor(...args) {\n" +
                    "        super('Cache', ...args);\n" +
                    "    }\n" +
                    "    static getDiskCacheSize(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        return invoke('Cache', 0, 'getDiskCacheSize', ...args);\n" +
                    "    }\n" +
                    "    static cleanDiskCache(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('Cache', 0, 'cleanDiskCache', ...args);\n" +
                    "    }\n" +
                    "}\n" +
                    "__GLOBAL__.Cache = Cache;" +
                    "\n" +
                    "var UniPay = class UniPay extends Base {\n" +
                    "    constructor(...args) {\n" +
                    "        super('UniPay', ...args);\n" +
                    "    }\n" +
                    "    openUniPay(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('UniPay', this.objID, 'openUniPay', ...args);\n" +
                    "    }\n" +
                    "    openUniPrepay(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('UniPay', this.objID, 'openUniPrepay', ...args);\n" +
                    "    }\n" +
                    "    closePay(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('UniPay', this.objID, 'closePay', ...args);\n" +
                    "    }\n" +
                    "    closePrePay(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('UniPay', this.objID, 'closePrePay', ...args);\n" +
                    "    }\n" +
                    "}\n" +
                    "__GLOBAL__.UniPay = UniPay;" +
                    "\n" +
                    "var KopHttpClient = class KopHttpClient extends Base {\n" +
                    "    constructor(...args) {\n" +
                    "        super('KopHttpClient', ...args);\n" +
                    "    }\n" +
                    "    static post(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('KopHttpClient', 0, 'post', ...args);\n" +
                    "    }\n" +
                    "    static download(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('KopHttpClient', 0, 'download', ...args);\n" +
                    "    }\n" +
                    "    static upload(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('KopHttpClient', 0, 'upload', ...args);\n" +
                    "    }\n" +
                    "}\n" +
                    "__GLOBAL__.KopHttpClient = KopHttpClient;" +
                    "\n" +
                    "var WheelView = class WheelView extends Base {\n" +
                    "    constructor(...args) {\n" +
                    "        super('WheelView', ...args);\n" +
                    "    }\n" +
                    "    set data(arg) {\n" +
                    "        this._data = arg;\n" +
                    "        arg = transSingleArg(arg);\n" +
                    "        invoke('WheelView', this.objID, 'setData', arg);\n" +
                    "    }\n" +
                    "    get data() {\n" +
                    "        return this._data;\n" +
                    "    }\n" +
                    "    set selectedPosition(arg) {\n" +
                    "        this._selectedPosition = arg;\n" +
                    "        arg = transSingleArg(arg);\n" +
                    "        invoke('WheelView', this.objID, 'setSelectedPosition', arg);\n" +
                    "    }\n" +
                    "    get selectedPosition() {\n" +
                    "        return this._selectedPosition;\n" +
                    "    }\n" +
                    "    setOnItemSelectedListener(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('WheelView', this.objID, 'setOnItemSelectedListener', ...args);\n" +
                    "    }\n" +
                    "}\n" +
                    "__GLOBAL__.WheelView = WheelView;" +
                    "\n" +
                    "var Logger = class Logger extends Base {\n" +
                    "    constructor(...args) {\n" +
                    "        super('Logger', ...args);\n" +
                    "    }\n" +
                    "    static log(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('Logger', 0, 'log', ...args);\n" +
                    "    }\n" +
                    "}\n" +
                    "__GLOBAL__.Logger = Logger;" +
                    "\n" +
                    "var PhotoViewer = class PhotoViewer extends Base {\n" +
                    "    constructor(...args) {\n" +
                    "        super('PhotoViewer', ...args);\n" +
                    "    }\n" +
                    "    set src(arg) {\n" +
                    "        this._src = arg;\n" +
                    "        arg = transSingleArg(arg);\n" +
                    "        invoke('PhotoViewer', this.objID, 'setSrc', arg);\n" +
                    "    }\n" +
                    "    get src() {\n" +
                    "        return this._src;\n" +
                    "    }\n" +
                    "    show(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('PhotoViewer', this.objID, 'show', ...args);\n" +
                    "    }\n" +
                    "    hide(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('PhotoViewer', this.objID, 'hide', ...args);\n" +
                    "    }\n" +
                    "    setClickListener(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('PhotoViewer', this.objID, 'setClickEvent', ...args);\n" +
                    "    }\n" +
                    "}\n" +
                    "__GLOBAL__.PhotoViewer = PhotoViewer;" +
                    "\n" +
                    "var Banner = class Banner extends Base {\n" +
                    "    constructor(...args) {\n" +
                    "        super('Banner', ...args);\n" +
                    "    }\n" +
                    "    set data(arg) {\n" +
                    "        this._data = arg;\n" +
                    "        arg = transSingleArg(arg);\n" +
                    "        invoke('Banner', this.objID, 'setData', arg);\n" +
                    "    }\n" +
                    "    get data() {\n" +
                    "        return this._data;\n" +
                    "    }\n" +
                    "    setCurrentItem(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('Banner', this.objID, 'setCurrentItem', ...args);\n" +
                    "    }\n" +
                    "    onPageChange(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('Banner', this.objID, 'onPageChange', ...args);\n" +
                    "    }\n" +
                    "    onPageScroll(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('Banner', this.objID, 'onPageScroll', ...args);\n" +
                    "    }\n" +
                    "    onPageScrollStateChange(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('Banner', this.objID, 'onPageScrollStateChange', ...args);\n" +
                    "    }\n" +
                    "    onItemClick(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('Banner', this.objID, 'onItemClick', ...args);\n" +
                    "    }\n" +
                    "    onItemView(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('Banner', this.objID, 'onItemView', ...args);\n" +
                    "    }\n" +
                    "}\n" +
                    "__GLOBAL__.Banner = Banner;" +
                    "\n" +
                    "var BottomSheetDialog = class BottomSheetDialog extends Base {\n" +
                    "    constructor(...args) {\n" +
                    "        super('BottomSheetDialog', ...args);\n" +
                    "    }\n" +
                    "    set contentView(arg) {\n" +
                    "        this._contentView = arg;\n" +
                    "        arg = transSingleArg(arg);\n" +
                    "        invoke('BottomSheetDialog', this.objID, 'setContentView', arg);\n" +
                    "    }\n" +
                    "    get contentView() {\n" +
                    "        return this._contentView;\n" +
                    "    }\n" +
                    "    setContentHeight(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('BottomSheetDialog', this.objID, 'setContentHeight', ...args);\n" +
                    "    }\n" +
                    "    show(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('BottomSheetDialog', this.objID, 'show', ...args);\n" +
                    "    }\n" +
                    "    dismiss(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('BottomSheetDialog', this.objID, 'dismiss', ...args);\n" +
                    "    }\n" +
                    "}\n" +
                    "__GLOBAL__.BottomSheetDialog = BottomSheetDialog;" +
                    "\n" +
                    "var Omega = class Omega extends Base {\n" +
                    "    constructor(...args) {\n" +
                    "        super('Omega', ...args);\n" +
                    "    }\n" +
                    "    static trackEvent(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('Omega', 0, 'trackEvent', ...args);\n" +
                    "    }\n" +
                    "    static trackError(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('Omega', 0, 'trackError', ...args);\n" +
                    "    }\n" +
                    "}\n" +
                    "__GLOBAL__.Omega = Omega;" +
                    "\n" +
                    "var Apollo = class Apollo extends Base {\n" +
                    "    constructor(...args) {\n" +
                    "        super('Apollo', ...args);\n" +
                    "    }\n" +
                    "    static isApolloAllowed(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        return invoke('Apollo', 0, 'isApolloAllowed', ...args);\n" +
                    "    }\n" +
                    "    static readApolloParam(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        return invoke('Apollo', 0, 'readApolloParam', ...args);\n" +
                    "    }\n" +
                    "}\n" +
                    "__GLOBAL__.Apollo = Apollo;" +
                    "\n" +
                    "var Cleaner = class Cleaner extends Base {\n" +
                    "    constructor(...args) {\n" +
                    "        super('Cleaner', ...args);\n" +
                    "    }\n" +
                    "    static cleanAllAppData(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('Cleaner', 0, 'cleanAllAppData', ...args);\n" +
                    "    }\n" +
                    "}\n" +
                    "__GLOBAL__.Cleaner = Cleaner;" +
                    "\n" +
                    "var HttpClient = class HttpClient extends Base {\n" +
                    "    constructor(...args) {\n" +
                    "        super('HttpClient', ...args);\n" +
                    "    }\n" +
                    "    static get(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('HttpClient', 0, 'get', ...args);\n" +
                    "    }\n" +
                    "    static post(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('HttpClient', 0, 'post', ...args);\n" +
                    "    }\n" +
                    "    static download(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('HttpClient', 0, 'download', ...args);\n" +
                    "    }\n" +
                    "    static upload(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('HttpClient', 0, 'upload', ...args);\n" +
                    "    }\n" +
                    "}\n" +
                    "__GLOBAL__.HttpClient = HttpClient;\n";
}
