/*
 * Lazy factory for the application singletons, where the id given at construction picks what get()
 * builds. ApplicationComponentImpl wraps each instance in DoubleCheck, so each branch runs at most
 * once per component. Branch 1 pulls its dependencies back through that component's providers and
 * so shares the same helper and store.
 */
package app.ui;

import android.content.Context;

import androidx.datastore.core.DataStore;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import uz.yoqub.ruuzaudio2.AssetDatabaseOpenHelper;

public final class SwitchingProvider implements Provider {

    public final ApplicationComponentImpl component;
    public final int id;

    public SwitchingProvider(ApplicationComponentImpl component, int id) {
        this.component = component;
        this.id = id;
    }

    @Override
    public Object get() {
        ApplicationComponentImpl applicationComponentImpl = this.component;
        int i = this.id;
        // Id 0 gets the application Context and builds a ScriptRepository over the DataStore held
        // by the PrefsStoreHolder delegate.
        if (i == 0) {
            Context provideContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponentImpl.appModule);
            // A null Context is rejected here rather than passed on.
            if (provideContext == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            PrefsStoreHolder.Companion.getClass();
            return new ScriptRepository((DataStore) PrefsStoreHolder.storeDelegate.getValue(provideContext, PrefsStoreHolder.delegatedProperties[0]));
        } else if (i == 1) {
        AssetDatabaseOpenHelper dbHelper;
            dbHelper = (AssetDatabaseOpenHelper) applicationComponentImpl.dbHelperProvider.get();

        ScriptSource prefsStorage;
            // This provider yields the id-0 ScriptRepository, so that type must also be a
            // ScriptSource or the cast throws.
            prefsStorage = (ScriptSource) applicationComponentImpl.dataStoreProvider.get();

            Intrinsics.checkNotNullParameter(dbHelper, "dbHelper");
            Intrinsics.checkNotNullParameter(prefsStorage, "prefsStorage");

            return new LyricsLoader(dbHelper, prefsStorage);
        } else if (i == 2) {
           Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponentImpl.appModule);
            if (context == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }

            return new AssetDatabaseOpenHelper(context);
        } else {
            // Any id other than 0, 1 or 2 fails at once, with the id as the message.
            throw new AssertionError(i);
        }
    }
}
