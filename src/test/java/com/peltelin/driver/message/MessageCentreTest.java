/*
 * Checks the message centre parts reached through ServiceLoader. These are the card factory and
 * tab cache of MsgBusinessServiceProvider, the TTS interceptor's mute rules, the turning of
 * marketing pushes into home messages, and TagRegistry's release of orphaned speech tasks. The
 * tests read shared singletons such as OnlineStateBusinessService, OrderServingService, MsgCenter
 * and TTService. So LifecycleReset.trackThisApp runs before each test and the login store is
 * cleared after it.
 */
package com.peltelin.driver.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.business.api.TTService;
import com.didi.sdk.business.api.TTServiceProvider;
import com.didi.sdk.business.api.serving.OrderServingService;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService;
import com.didi.sdk.business.core.msg.api.MsgBusinessServiceProvider;
import com.didi.sdk.business.core.msg.api.MsgTTSInterceptorServiceProvider;
import com.didi.sdk.business.core.msg.api.hundredsixtysevenwraauan.ICardFactory;
import com.didi.sdk.business.core.msg.api.model.HomeMsg;
import com.didi.sdk.business.core.msg.api.model.PagerInfo;
import com.didi.sdk.business.core.msg.center.MsgCenter;
import com.didi.sdk.foundation.msg_audio_player.SpiDepsApi;
import com.didi.sdk.foundation.msg_audio_player.TagRegistry;
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener;
import com.didi.unifylogin.store.LoginStateStore;
import com.didichuxing.foundation.spi.ServiceLoader;
import com.peltelin.driver.app.LifecycleReset;
import com.peltelin.driver.message.holder.ImageHolder;
import com.peltelin.driver.message.holder.ServiceNoticeHolder;
import com.peltelin.driver.message.holder.SpeakerHolder;
import com.peltelin.driver.message.holder.TextHolder;
import com.peltelin.driver.message.push.MarketingMsgDiPushListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    @Before
    public void trackThisApp() throws Exception {
        LifecycleReset.trackThisApp();
    }

    @After
    public void signOut() {
        // Clears the login made in the marketing push test, so the next test starts signed out.
        LoginStateStore.getInstance().clear();
    }

    @Test
    public void startConfiguresTheCardFactoryAndTabCache() {
        // get() takes the provider ServiceLoader finds; a second lookup further down must give
        // back the same tab cache.
        MsgBusinessServiceProvider centre = ServiceLoader.load(MsgBusinessServiceProvider.class).get();
        ICardFactory factory = centre.getCardFactory();
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // The callback does nothing; the factory only needs one in order to build a card.
        ICardFactory.ViewHolderCallBack cb = msgCount -> { };
        // Types 0 to 3 map to the text, speaker, image and service-notice holders; any other type,
        // such as 4, gives null.
        assertTrue(factory.createCard(parent, 0, cb) instanceof TextHolder);
        assertTrue(factory.createCard(parent, 1, cb) instanceof SpeakerHolder);
        assertTrue(factory.createCard(parent, 2, cb) instanceof ImageHolder);
        assertTrue(factory.createCard(parent, 3, cb) instanceof ServiceNoticeHolder);
        assertNull(factory.createCard(parent, 4, cb));

        List<PagerInfo.Tab> tabs = new ArrayList<>();
        tabs.add(new PagerInfo.Tab());
        centre.setTabCache(tabs);
        // assertSame shows the cache keeps the very list passed in, and a fresh ServiceLoader
        // lookup sees it.
        assertSame(tabs, ServiceLoader.load(MsgBusinessServiceProvider.class).get().getTabCache());
    }

    @Test
    public void ttsMuteRules() {
        MsgTTSInterceptorServiceProvider.IMsgCenterTTSInterceptor tts =
                ServiceLoader.load(MsgTTSInterceptorServiceProvider.class).get().getITTSInterceptor();
        OnlineStateBusinessService online = OnlineStateBusinessService.getInstance();
        OrderServingService serving = OrderServingService.getInstance();

        // isIntercepted(urgent) returning true means the speech is muted; online and idle lets
        // non-urgent speech through.
        online.setOnline(true);
        serving.setInService(false);
        assertFalse("online and idle speaks", tts.isIntercepted(false));
        // With an order held and in service set, only urgent speech may pass.
        serving.putOrder(new com.didi.sdk.business.api.serving.model.ServingOrder("1", 1, 1));
        serving.setInService(true);
        assertTrue("serving mutes what is not urgent", tts.isIntercepted(false));
        assertFalse("serving speaks what is urgent", tts.isIntercepted(true));
        serving.setInService(false);
        online.setOnline(false);
        assertTrue("offline and not in front mutes", tts.isIntercepted(false));

        online.setOnline(true);
        // An activity created, started and stopped leaves the app in the background, where even
        // urgent speech is muted while online.
        Robolectric.buildActivity(Activity.class).create().start().stop();
        assertTrue("background mutes", tts.isIntercepted(true));
    }

    @Test
    public void marketingPushBecomesAHomeMessageAndMalformedOnesAreDropped() throws Exception {
        DriverInfoService.getInstance().login("u7", "tk", "138");
        MarketingMsgDiPushListener listener = null;
        // Scans every registered DiPushListener for the marketing one; if none is found, listener
        // stays null and the first onReceive throws.
        for (DiPushListener l : ServiceLoader.load(DiPushListener.class)) {
            if (l instanceof MarketingMsgDiPushListener) {
                listener = (MarketingMsgDiPushListener) l;
            }
        }
        // Counted relative to the size before, since MsgCenter's list is shared and may already
        // hold messages.
        int before = MsgCenter.getMessages().size();
        listener.onReceive(new JSONObject("{\"mMsgId\":\"mk1\",\"mTitle\":\"Bonus\"}"));
        // mMsgType holds text that is not a number, so this push must be dropped without adding a
        // message or throwing.
        listener.onReceive(new JSONObject("{\"mMsgId\":\"mk2\",\"mMsgType\":\"not a number\"}"));

        // Only the first push adds a message, appended at the end, carrying its title and the
        // logged-in uid u7.
        assertEquals(before + 1, MsgCenter.getMessages().size());
        HomeMsg msg = MsgCenter.getMessages().get(MsgCenter.getMessages().size() - 1);
        assertEquals("Bonus", msg.mTitle);
        assertEquals("u7", msg.mUid);
    }

    @Test
    public void orphanTagIdsReleaseTheirSpeechTasks() {
        TagRegistry registry = TagRegistry.getInstance();
        // Cleared first so tags from other tests count as neither held nor orphaned.
        registry.clear();
        // Each call starts a speech task and returns its id. held is then bound to both a tag id
        // and a tag, while orphan is bound only to a tag id.
        int held = SpiDepsApi.playTtsFromDmc(new byte[1], 1, new TTServiceProvider.Listener() { }, "m1", null);
        int orphan = SpiDepsApi.playTtsFromTrip(new byte[1], 1, new TTServiceProvider.Listener() { }, "m2", null);
        registry.putTagId("a", held);
        registry.putTagId("b", orphan);
        registry.putTag("x", held);

        // Expected to remove tag id b, whose task no tag refers to, and cancel that task, while a
        // stays because tag x still refers to held.
        registry.removeOrphanedTags();

        assertTrue(registry.hasTagId("a"));
        assertFalse(registry.hasTagId("b"));
        // Only the two tasks made here are checked, since TTService may hold others: the orphan
        // must be cancelled and the held one not.
        for (TTService.Task t : TTService.getInstance().getTasks()) {
            if (t.id == orphan || t.id == held) {
                assertEquals(t.id == orphan, t.cancelled);
            }
        }
    }
}
