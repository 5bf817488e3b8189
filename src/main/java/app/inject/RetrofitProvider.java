/*
 * Builds the Retrofit instance from ApiClientConfig's Json serializer and OkHttpClient, adding the
 * result call adapter and a kotlinx serialization converter.
 */
package app.inject;

import app.di.domain.ApiClientConfig;
import app.di.domain.ResultCallAdapterFactory;
import com.jakewharton.retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.MediaType;
import retrofit2.Retrofit;

public final class RetrofitProvider implements Factory {

  public final Provider<ApiClientConfig> retrofitFactoryProvider;

  public RetrofitProvider(Provider<ApiClientConfig> retrofitFactoryProvider) {
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public Object get() {
    ApiClientConfig retrofitFactory = retrofitFactoryProvider.get();
    // Retrofit rejects a base URL whose path does not end in a slash; the converter uses the
    // config's Json and labels bodies as application/json.
    return new Retrofit.Builder()
        .baseUrl("https://www.example.com/")
        .addCallAdapterFactory(new ResultCallAdapterFactory())
        .addConverterFactory(KotlinSerializationConverterFactory.create(
            retrofitFactory.getNetworkJson(),
            MediaType.get("application/json")))
        .client(retrofitFactory.getOkHttpClient())
        .build();
  }
}
