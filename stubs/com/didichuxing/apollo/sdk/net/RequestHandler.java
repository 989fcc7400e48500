package com.didichuxing.apollo.sdk.net;

/**
 * Stand-in for the Apollo SDK's request hook (remote toggle service, outside): the app fills the
 * params of each toggle request; {@code ApolloStore.refresh()} calls it.
 */
public abstract class RequestHandler {

    public void handleRequestParams(RequestParams requestParams) {
    }
}
