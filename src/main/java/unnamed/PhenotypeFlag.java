/*
 * Typed configuration flag whose value is resolved lazily from several sources and cached against
 * a process-wide generation counter. init stores the application context, clears the loader caches
 * and bumps that counter. get compares the flag's cached generation with the counter and, when
 * stale, reads the provider or SharedPreferences source and the Gservices source in an order set
 * by options. It then falls back to the default and applies file overrides. Subclasses supply
 * convert, and invalidate makes every flag re-read on its next get.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.vision.zzcn;

import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

public abstract class PhenotypeFlag<T> {
    /**
     * Shared by all flags. It is assigned only inside init under initLock and must be non-null
     * before get.
     */
    @SuppressLint({"StaticFieldLeak"})
    private static Context applicationContext;
    /**
     * Global generation, starting at 0. Each flag's cache starts at -1, so the first get always
     * loads.
     */
    private static final AtomicInteger configGeneration = new AtomicInteger();
    /**
     * Evaluated at most once per init, and it reads applicationContext when first evaluated.
     */
    private static ValueSupplier<zzcn<FileOverrides>> configSupplier;
    private static final Object initLock = new Object();
    private volatile int cachedGeneration = -1;
    private volatile T cachedValue;
    private final T defaultValue;
    private final String flagName;
    private final FlagsBuilder options;

    /**
     * Exactly one of authority and contentUri must be set; if both are null or both are non-null,
     * IllegalArgumentException is thrown.
     */
    PhenotypeFlag(FlagsBuilder flagOptions, String name, T defaultValue) {
        RuntimeException runtimeException;
        if (flagOptions.authority == null && flagOptions.contentUri == null) {
            runtimeException = new IllegalArgumentException("Must pass a valid SharedPreferences file name or ContentProvider URI");
        } else if (flagOptions.authority == null || flagOptions.contentUri == null) {
            this.options = flagOptions;
            this.flagName = name;
            this.defaultValue = defaultValue;
            return;
        } else {
            runtimeException = new IllegalArgumentException("Must pass one of SharedPreferences file name or ContentProvider URI");
        }
        throw runtimeException;
    }

    public static void init(Context context) {
        synchronized (initLock) {
            // Uses the application context when one exists and falls back to the given context.
            Context appContext = context.getApplicationContext();
            if (appContext != null) {
                context = appContext;
            }
            // Calling again with the same context does nothing. A different context drops every
            // cached loader and bumps the generation, so all flags re-read against the new
            // context.
            if (applicationContext != context) {
                ContentProviderConfigLoader.unregisterAll();
                SharedPreferencesConfigLoader.clearInstances();
                GservicesConfigLoader.clearInstance();
                configGeneration.incrementAndGet();
                applicationContext = context;
                configSupplier = MemoizingSuppliers.memoize(() -> {
                    new FileOverridesLoader();
                    return FileOverridesLoader.load(PhenotypeFlag.applicationContext);
                });
            }
        }
    }

    /**
     * Initialises only when no context is stored yet. Taking initLock here and again inside init
     * works because Java monitors are reentrant.
     */
    public static void initIfNeeded(Context context) {
        synchronized (initLock) {
            if (applicationContext == null) {
                init(context);
            }
        }
    }

    /**
     * Reads from a ContentProvider when contentUri is set, otherwise from the SharedPreferences
     * named by authority. Returns null when no source applies or the source has no value for
     * getFlagName().
     */
    @Nullable
    private final T readFromProvider() {
        boolean bypass = false;
        // Unless skipSharedPrefs is set, a Gservices debug key whose value matches TRUE_PATTERN
        // bypasses this source entirely.
        if (!this.options.skipSharedPrefs) {
            String bypassValue = (String) GservicesConfigLoader.forContext(applicationContext).readFlag("gms:phenotype:phenotype_flag:debug_bypass_phenotype");
            if (bypassValue != null && PhenotypePatterns.TRUE_PATTERN.matcher(bypassValue).matches()) {
                bypass = true;
            }
        }
        if (!bypass) {
            FlagSource source;
            if (this.options.contentUri != null) {
                if (GmsPhenotypeHelper.isPhenotypeSupported(applicationContext, this.options.contentUri)) {
                    // With skipDefault, the URI is rebuilt from "<lastPathSegment>#<packageName>";
                    // for example, segment "flags" and package "com.example" give
                    // "flags#com.example". An unsupported URI leaves source null.
                    if (this.options.skipDefault) {
                        ContentResolver contentResolver = applicationContext.getContentResolver();
                        String lastPathSegment = this.options.contentUri.getLastPathSegment();
                        String packageName = applicationContext.getPackageName();
                        int length = String.valueOf(lastPathSegment).length();
                        StringBuilder sb = new StringBuilder(length + 1 + String.valueOf(packageName).length());
                        sb.append(lastPathSegment);
                        sb.append("#");
                        sb.append(packageName);
                        source = ContentProviderConfigLoader.getInstance(contentResolver, PhenotypeUris.getPhenotypeUri(sb.toString()));
                    } else {
                        source = ContentProviderConfigLoader.getInstance(applicationContext.getContentResolver(), this.options.contentUri);
                    }
                } else {
                    source = null;
                }
            } else {
                source = SharedPreferencesConfigLoader.forPreferences(applicationContext, this.options.authority);
            }
            if (source != null) {
                Object value = source.readFlag(getFlagName());
                if (value != null) {
                    return convert(value);
                }
            }
        } else if (Log.isLoggable("PhenotypeFlag", 3)) {
            String flag = String.valueOf(getFlagName());
            if (flag.length() != 0) {
                "Bypass reading Phenotype values for flag: ".concat(flag);
            }
        }
        return null;
    }

    /**
     * Reads the Gservices value keyed by buildFlagName(options.prefix). Returns null when
     * skipGservices is set or sharedPredicate rejects the context.
     */
    @Nullable
    private final T readFromSharedPrefs() {
        FlagsBuilder flagOptions = this.options;
        if (!flagOptions.skipGservices) {
            String gservicesKey = null;
            if (flagOptions.sharedPredicate == null || flagOptions.sharedPredicate.apply(applicationContext).booleanValue()) {
                FlagSource source = GservicesConfigLoader.forContext(applicationContext);
                FlagsBuilder currentOptions = this.options;
                if (!currentOptions.skipGservices) {
                    gservicesKey = buildFlagName(currentOptions.prefix);
                }
                Object value = source.readFlag(gservicesKey);
                if (value != null) {
                    return convert(value);
                }
            }
        }
        return null;
    }

    /**
     * Double-checked cache: the unlocked comparison lets up-to-date callers return without
     * locking, and the recheck inside synchronized keeps two threads from loading at once. Throws
     * IllegalStateException if init has not run.
     */
    public final T get() {
        int generation = configGeneration.get();
        if (this.cachedGeneration < generation) {
            synchronized (this) {
                if (this.cachedGeneration < generation) {
                    if (applicationContext != null) {
                        T value;
                        // skipCache puts the Gservices read first; otherwise the
                        // provider/SharedPreferences read comes first. The default is used only
                        // when both return null.
                        if (this.options.skipCache) {
                            value = readFromSharedPrefs();
                            if (value == null) {
                                value = readFromProvider();
                                if (value == null) {
                                    value = this.defaultValue;
                                }
                            }
                        } else {
                            value = readFromProvider();
                            if (value == null) {
                                value = readFromSharedPrefs();
                                if (value == null) {
                                    value = this.defaultValue;
                                }
                            }
                        }
                        zzcn<FileOverrides> overrides = configSupplier.get();
                        // When overrides.b() is true, the file override for this flag decides the
                        // value and replaces anything read above. A null override gives the
                        // default; otherwise the override is converted.
                        if (overrides.b()) {
                            String override = overrides.a().getOverride(this.options.contentUri, this.options.authority, this.options.suffix, this.flagName);
                            value = override == null ? this.defaultValue : convert(override);
                        }
                        // The value is written before the generation. Since both fields are
                        // volatile, an unlocked reader that sees the new generation also sees the
                        // new value.
                        this.cachedValue = value;
                        this.cachedGeneration = generation;
                    } else {
                        throw new IllegalStateException("Must call PhenotypeFlag.init() first");
                    }
                }
            }
        }
        return this.cachedValue;
    }

    abstract T convert(Object value);

    static PhenotypeFlag<Long> longFlag(FlagsBuilder flagOptions, String name, long defaultValue) {
        return new LongPhenotypeFlag(flagOptions, name, Long.valueOf(defaultValue));
    }

    static PhenotypeFlag<Boolean> booleanFlag(FlagsBuilder flagOptions, String name, boolean defaultValue) {
        return new BooleanPhenotypeFlag(flagOptions, name, Boolean.valueOf(defaultValue));
    }

    /**
     * Bumps the shared generation so each flag reloads on its next get; loader caches are left in
     * place.
     */
    static void invalidate() {
        configGeneration.incrementAndGet();
    }

    public final String getFlagName() {
        return buildFlagName(this.options.suffix);
    }

    /**
     * An empty prefix yields the bare name; otherwise the prefix text is prepended, and a null
     * prefix becomes "null". Prefix "p:" with name "x" gives "p:x". getFlagName passes
     * options.suffix here.
     */
    private final String buildFlagName(String prefix) {
        if (prefix != null && prefix.isEmpty()) {
            return this.flagName;
        }
        String prefixValue = String.valueOf(prefix);
        String nameValue = String.valueOf(this.flagName);
        return nameValue.length() != 0 ? prefixValue.concat(nameValue) : new String(prefixValue);
    }
}
