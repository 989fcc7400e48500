package com.didi.sdk.business.core.home.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

import java.util.List;

/** The answer of dGetHomeCard: the home cards, each with its buttons. */
public class HomeCardInfo extends BaseNetResponse {

    public List<Card> cards;

    /** A card, or a card's button: a title, a text, the page it opens and its tracking data. */
    public static class Card {
        public String title;
        public String text;
        public Action action;
        public Tracking tracking;
        /**
         * Buttons reuse Card, so each button carries its own title, text, action and tracking.
         */
        public List<Card> buttons;

        /**
         * These accessors return the raw fields, so they return null when the answer left a field
         * out.
         */
        public Action action() {
            return action;
        }

        public Tracking tracking() {
            return tracking;
        }
    }

    public static class Action {
        public String url;

        public String url() {
            return url;
        }
    }

    public static class Tracking {
        public Object data;

        public Object data() {
            return data;
        }
    }
}
