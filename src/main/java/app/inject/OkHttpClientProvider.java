/*
 * Builds the OkHttpClient from the interceptors held by NetworkInterceptors: five application
 * interceptors, then a logging interceptor, plus one network interceptor for the JSON content
 * type.
 */
package app.inject;

import app.di.domain.JsonContentTypeInterceptor;
import app.di.domain.NetworkInterceptors;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientProvider implements Factory {

  public final Provider<NetworkInterceptors> okHttpClientFactoryProvider;

  public OkHttpClientProvider(Provider<NetworkInterceptors> okHttpClientFactoryProvider) {
    this.okHttpClientFactoryProvider = okHttpClientFactoryProvider;
  }

  @Override public Object get() {
    NetworkInterceptors okHttpClientFactory = okHttpClientFactoryProvider.get();
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // Application interceptors run in the order they are added: debugger, Sentry breadcrumb, server
    // environment, base URL and authorization, then logging.
    // Reordering them changes what each one sees of the request.
    builder.addInterceptor(okHttpClientFactory.getDebuggerNetworkInterceptor());
    builder.addInterceptor(okHttpClientFactory.getSentryBreadcrumbInterceptor());
    builder.addInterceptor(okHttpClientFactory.getServerEnvironmentInterceptor());
    builder.addInterceptor(okHttpClientFactory.getBaseUrlInterceptor());
    builder.addInterceptor(okHttpClientFactory.getAuthorizationInterceptor());
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    // At level NONE the logging interceptor passes requests through without logging anything.
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
    builder.addInterceptor(loggingInterceptor);
    JsonContentTypeInterceptor networkInterceptor = okHttpClientFactory.getContentTypeInterceptor();
    // As a network interceptor it runs after the whole application chain and sees the request
    // actually sent over the connection; it is not invoked for responses served from cache.
    builder.networkInterceptors().add(networkInterceptor);
    // Each get call builds a new client with its own connection pool and dispatcher.
    return builder.build();
  }
}
