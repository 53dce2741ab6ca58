// Stand-in for Google Fit / Recording API (play-services-fitness), shaped as the app calls it: the
// registry does not serve the artifact, and the app's calls do not match the served API anyway.
// Nothing is read from a device or account: data comes only from what a test inserts.
package com.google.android.gms.fitness;

import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;
import java.util.ArrayList;
import java.util.List;

/** The data types (and so OAuth scopes) the app asks Google sign-in for. */
public final class FitnessOptions implements GoogleSignInOptionsExtension {

    public static final int ACCESS_READ = 0;

    private final List<Scope> scopes;

    private FitnessOptions(List<Scope> scopes) {
        this.scopes = scopes;
    }

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getExtensionType() {
        return GoogleSignInOptionsExtension.FITNESS;
    }

    @NonNull
    @Override
    public Bundle toBundle() {
        return new Bundle();
    }

    @NonNull
    @Override
    public List<Scope> getImpliedScopes() {
        return new ArrayList<>(scopes);
    }

    public static final class Builder {
        private final List<Scope> scopes = new ArrayList<>();

        private Builder() {
        }

        @NonNull
        public Builder addDataType(@NonNull DataType dataType, int access) {
            // The access argument is ignored and the read scope is always added; in Google Fit,
            // ACCESS_WRITE asks for the data type's write scope instead.
            Scope scope = new Scope(dataType.getReadScope());
            if (!scopes.contains(scope)) {
                scopes.add(scope);
            }
            return this;
        }

        @NonNull
        public FitnessOptions build() {
            return new FitnessOptions(new ArrayList<>(scopes));
        }
    }
}
