/*
 * Bundles many small zero-argument factories into one class: the kind fixed at construction
 * selects one branch of invoke, and payload is that branch's single input, cast to the type it
 * expects. Most branches build or fetch one object, such as preferences, a calendar, a digest, an
 * iterator, a descriptor or a wrapped database. Kinds 0 and 7 instead run a side effect through
 * clearCache and yield Unit. A payload of the wrong type fails with a ClassCastException at that
 * branch's cast.
 */
package app.datastore

import actions.Action
import android.content.SharedPreferences
import android.content.res.Resources
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import checks.Checks
import errors.ErrorLogger
import histogram.HistogramReporter
import histogram.HistogramReporterDelegate
import holder.DependencyHolder
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import keys.EntryKey
import kotlin.jvm.internal.Lambda
import lazyvalue.LazyProvider
import resources.ResourcesWrapper
import resources.ThemedContext
import serialdesc.ContextualDescriptor
import serialdesc.Descriptor
import serialdesc.DescriptorNode
import serialdesc.OpenKind
import serializers.PolymorphicHandler
import storage.StorageComponent
import storage.StorageDatabase
import templates.TemplateStore
import time.DateTime
import tracking.ActivityWatcher
import uz.yoqub.ruuzaudio2.SettingsActivity.SettingsFragment as ThemeSettingsFragment
import util.buildDescriptor
import util.descriptorHashCode
import uz.yoqub.ruuzaudio2.AudioPlayActivity
import uz.yoqub.ruuzaudio2.MainActivity
import uz.yoqub.ruuzaudio2.MyApp
import uz.yoqub.ruuzaudio2.onboarding.OnboardingActivity
import values.ValueHolder

/**
 * Each kind picks one factory body, and payload must be the type that kind casts it to. Kinds 0
 * and 7 go through clearCache.
 */
class FactoryLambda(@JvmField val kind: Int, @JvmField val payload: Any?) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                clearCache()
                return Unit
            }
            1 -> return androidx.lifecycle.q0_2.e(payload as androidx.lifecycle.c1_2)
            2 -> return DependencyHolder(payload as Dependency)
            3 -> {
                Checks.verify(payload)
                Checks.verify(payload)
                throw NullPointerException()
            }
            4 -> return HistogramReporter(payload as HistogramReporterDelegate)
            // Forces the lazy provider, which must hold a StorageComponent, and returns that
            // component's delegate rather than the component itself.
            5 -> return ((payload as LazyProvider<*>).get() as StorageComponent).delegate
            6 -> {
                val resources: Resources = ThemedContext.superResources(payload as ThemedContext)
                return ResourcesWrapper(resources)
            }
            7 -> {
                clearCache()
                return Unit
            }
            8 -> {
                val key = payload as EntryKey
                val builder = StringBuilder().append(key.scope)
                val path = key.path
                // Joins scope, optional path and id with '#': scope "a", path "p" and id 5 give
                // "a#p#5", while an empty path adds no segment and gives "a#5".
                return builder.append(if (path.length > 0) "#" + path else "").append('#').append(key.id).toString()
            }
            9, 17 -> return when (kind) {
                9 -> (payload as ValueHolder).value
                else -> {
                    val node = payload as DescriptorNode
                    descriptorHashCode(node, node.typeParameters)
                }
            }
            10 -> {
                // The calendar uses DateTime's fixed zone, so its fields reflect that zone and not
                // the device default.
                val calendar = Calendar.getInstance(DateTime.TIME_ZONE)
                calendar.timeInMillis = (payload as DateTime).timestampMillis
                return calendar
            }
            11 -> {
                val accessor = (payload as StorageDatabase).accessor
                val connection = accessor.connection
                // Holding the connection's lock makes opening the database, bumping openCount and
                // recording the calling thread a single step for concurrent callers.
                val database = synchronized(connection) {
                    connection.database = (connection.helper as SQLiteOpenHelper).writableDatabase
                    connection.openCount++
                    val threads = connection.threads as MutableSet<Thread>
                    threads.add(Thread.currentThread())
                    connection.database as SQLiteDatabase
                }
                return accessor.wrap(database)
            }
            12 -> {
                var digest: MessageDigest? = null
                try {
                    // If MD5 is unavailable, the error is logged and null is returned, so callers
                    // must handle a missing digest.
                    digest = MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    ((payload as TemplateStore).errorLogger as ErrorLogger)
                        .log(IllegalStateException("Storage cannot work with templates!", e))
                }
                return digest
            }
            13, 14 -> return when (kind) {
                // Kind 13 iterates an array payload, and kind 14 iterates any Iterable.
                13 -> (payload as Array<*>).iterator()
                else -> (payload as Iterable<*>).iterator()
            }
            15 -> return payload
            16 -> {
                val handler = payload as PolymorphicHandler
                // Describes an open polymorphic type with no element descriptors and hands the
                // handler to the builder lambda.
                val descriptor = buildDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    OpenKind,
                    arrayOf<Descriptor>(),
                    BuilderLambda(28, handler)
                )
                return ContextualDescriptor(descriptor, handler.baseClass)
            }
            20 -> {
                val application = payload as MyApp
                val activities = listOf(MainActivity::class.java, AudioPlayActivity::class.java)
                return ActivityWatcher(application, activities)
            }
            else -> {
                val sharedPreferences: SharedPreferences = when (kind) {
                    // Kind 21 opens the "app" preferences in private mode. Any other kind that
                    // reaches this branch must pass the settings fragment, which must be attached,
                    // because requireContext throws otherwise.
                    21 -> (payload as OnboardingActivity).getSharedPreferences("app", 0)
                    else -> (payload as ThemeSettingsFragment).requireContext()
                        .getSharedPreferences("theme_prefs_key", 0)
                }
                return sharedPreferences
            }
        }
    }

    /**
     * For kind 0, drops the file's absolute path from the active-file registry while holding its
     * lock. Any other kind runs the payload as an Action.
     */
    fun clearCache() {
        when (kind) {
            0 -> {
                val lock = FileStoreRegistry.activeFilesLock
                val file = payload as File
                synchronized(lock) { FileStoreRegistry.activeFiles.remove(file.absolutePath) }
            }
            else -> (payload as Action).run()
        }
    }
}
