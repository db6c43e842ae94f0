/*
 * Typed descriptor for a Play services API: it pairs a name with a builder whose buildClient
 * creates an ApiClient, parameterised by an ApiOptions type. ApiOptions and its nested interfaces
 * describe what a caller can pass: no options, an account, or a sign-in account. ApiClient lists
 * the connection lifecycle and capability queries a built client exposes. ClientKey and
 * ClientKeyHolder are empty typed tokens, and the builder's deprecated overload adapts the
 * callback types from CommonApi to the current ones.
 */
package play.services.api;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public final class Api<O extends Api.ApiOptions> {
    public final SimpleClientBuilder<?, O> builder;
    public final String name;

    /**
     * The type parameter C ties the builder and the key holder to the same client type at compile
     * time; only the name and builder are stored.
     */
    public <C extends ApiClient> Api(@RecentlyNonNull String str, @RecentlyNonNull SimpleClientBuilder<C, O> simpleClientBuilder, @RecentlyNonNull ClientKeyHolder<C> clientKeyHolder) {
        this.name = str;
        this.builder = simpleClientBuilder;
    }

    public interface ApiOptions {
        /**
         * Shared instance for APIs that take no options; interface fields are implicitly public
         * static final.
         */
        @RecentlyNonNull
        public static final NoOptions NO_OPTIONS = new NoOptions();

        public static final class NoOptions implements ApiOptions {
            public NoOptions() {
            }
        }

        public interface HasAccountOptions extends ApiOptions {
            @RecentlyNonNull
            Account getAccount();
        }

        public interface HasGoogleSignInOptions extends ApiOptions {
            @RecentlyNullable
            GoogleSignInAccount getGoogleSignInAccount();
        }
    }

    public interface ApiClient {
        void checkAvailability(@RecentlyNonNull BaseGmsClient.SignOutCallbacks callback);

        void connect(@RecentlyNonNull BaseGmsClient.ConnectionProgressReportCallbacks callback);

        void disconnect(@RecentlyNonNull String str);

        @RecentlyNonNull
        String getEndpointPackageName();

        @RecentlyNullable
        String getConnectionHint();

        int getMinApkVersion();

        Set<Scope> getScopes();

        void getServiceInterface(IAccountAccessor accountAccessor, Set<Scope> set);

        @RecentlyNonNull
        Feature[] getRequiredFeatures();

        boolean isConnected();

        boolean isConnecting();

        boolean providesAccount();

        boolean requiresSignIn();
    }

    public static class ClientKey<C> {
    }

    public static final class ClientKeyHolder<C extends ApiClient> extends ClientKey<C> {
    }

    public static abstract class AbstractClientBuilder<T, O> {
    }

    /**
     * Subclasses pick the concrete client type T and options type O.
     */
    public static abstract class SimpleClientBuilder<T extends ApiClient, O> extends AbstractClientBuilder<T, O> {
        @RecentlyNonNull
        public T buildClient(@RecentlyNonNull Context context, @RecentlyNonNull Looper looper, @RecentlyNonNull ClientSettings settings, @RecentlyNonNull O o, @RecentlyNonNull OnConnectionFailedListener connectionListener, @RecentlyNonNull ConnectionCallbacks connectionCallbacks) {
            // Calling buildClient on a builder that does not override it throws
            // UnsupportedOperationException.
            throw new UnsupportedOperationException("buildClient must be implemented");
        }

        @Deprecated
        @RecentlyNonNull
        public T buildClientDeprecated(@RecentlyNonNull Context context, @RecentlyNonNull Looper looper, @RecentlyNonNull ClientSettings settings, @RecentlyNonNull O o, @RecentlyNonNull CommonApi.ApiConnectionListener apiConnectionListener, @RecentlyNonNull CommonApi.ApiConnectionCallbacks apiConnectionCallbacks) {
            // CommonApi's listener and callback interfaces extend OnConnectionFailedListener and
            // ConnectionCallbacks, so they pass straight through; this overload throws too unless
            // buildClient is overridden.
            return this.buildClient(context, looper, settings, o, apiConnectionListener, apiConnectionCallbacks);
        }
    }
}
