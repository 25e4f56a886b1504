/*
 * Retrofit call-adapter factory that accepts only Call return types and hands the Call back
 * unchanged. It reports the Call's type argument as the response type used for body conversion.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class ValueConverterFactory extends CallAdapter.Factory {

   public static final CallAdapter.Factory FACTORY = new ValueConverterFactory();


   @Override
   public CallAdapter<?, ?> get(final Type type, Annotation[] annotations, Retrofit retrofit) {
      if (CallAdapter.Factory.getRawType(type) != Call.class) {
         // Returning null tells Retrofit this factory does not handle the type, so the next
         // registered factory is tried.
         return null;
      } else {
         // Example: for Call<User> the response type is User.
         final Type valueType = TypeUtils.getFirstTypeArgument(type);
         return new CallAdapter() {
            @Override
            public Type responseType() {
               return valueType;
            }

            @Override
            public Object adapt(Call call) {
               // The call is returned as is, and adaptCall only returns its argument.
               adaptCall(call);
               return call;
            }

            public Call<Object> adaptCall(Call<Object> call) {
               return call;
            }
         };
      }
   }
}
