package app.datastore

import actions.Action
import android.content.SharedPreferences
import android.content.res.Resources
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import archive.ZipSupport
import checks.Checks
import classpath.ResourceStore
import connection.SecureConnection
import errors.ErrorLogger
import files.FilePath
import files.FileStore
import files.FileStores
import files.ZipStore
import filter.ResourceFilter
import histogram.HistogramReporter
import histogram.HistogramReporterDelegate
import holder.DependencyHolder
import java.io.File
import java.io.IOException
import java.net.URI
import java.net.URL
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.X509Certificate
import java.util.Calendar
import java.util.Collections
import keys.EntryKey
import kotlin.jvm.internal.Lambda
import lazyvalue.LazyProvider
import paths.PathConversions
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
import ui.ThemeSettingsFragment
import util.buildDescriptor
import util.descriptorHashCode
import uz.yoqub.ruuzaudio2.AudioPlayActivity
import uz.yoqub.ruuzaudio2.MainActivity
import uz.yoqub.ruuzaudio2.MyApp
import uz.yoqub.ruuzaudio2.onboarding.OnboardingActivity
import values.ValueHolder

/**
 * Each kind picks one factory body, and payload must be the type that kind casts it to. Kinds 0
 * and 7 go through clearCache, and kinds 18 and 19 go through listEntries, which branch on kind
 * again.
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
                // The path segment is added only when it is non-empty. For example, scope "s",
                // path "p" and id 3 give "s#p#3", while an empty path gives "s#3".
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
                val calendar = Calendar.getInstance(DateTime.TIME_ZONE)
                calendar.timeInMillis = (payload as DateTime).timestampMillis
                return calendar
            }
            11 -> {
                val accessor = (payload as StorageDatabase).accessor
                val connection = accessor.connection
                // Opening the writable database, counting the open and recording the calling
                // thread all happen under the connection's lock, so concurrent callers update them
                // together.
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
                    digest = MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    ((payload as TemplateStore).errorLogger as ErrorLogger)
                        .log(IllegalStateException("Storage cannot work with templates!", e))
                }
                // Null when MD5 is unavailable; the failure is logged rather than thrown.
                return digest
            }
            13, 14 -> return when (kind) {
                13 -> (payload as Array<*>).iterator()
                else -> (payload as Iterable<*>).iterator()
            }
            15 -> return payload
            16 -> {
                val handler = payload as PolymorphicHandler
                val descriptor = buildDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    OpenKind,
                    arrayOf<Descriptor>(),
                    BuilderLambda(28, handler)
                )
                return ContextualDescriptor(descriptor, handler.baseClass)
            }
            18, 19 -> return listEntries()
            20 -> {
                val application = payload as MyApp
                val activities = listOf(MainActivity::class.java, AudioPlayActivity::class.java)
                return ActivityWatcher(application, activities)
            }
            else -> {
                // Kind 21 reads the "app" file and every other remaining kind reads
                // "theme_prefs_key", both in private mode (0).
                val sharedPreferences: SharedPreferences = when (kind) {
                    21 -> (payload as OnboardingActivity).getSharedPreferences("app", 0)
                    else -> (payload as ThemeSettingsFragment).requireContext()
                        .getSharedPreferences("theme_prefs_key", 0)
                }
                return sharedPreferences
            }
        }
    }

    /**
     * Kind 0 drops the file's absolute path from the shared registry under its lock; every other
     * kind runs the payload as an Action.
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

    fun listEntries(): List<*> {
        when (kind) {
            18 -> {
                // Throws if the connection has no session.
                val session = (payload as SecureConnection).session!!
                return (session.peerCertificates() as Iterable<*>).map { it as X509Certificate }
            }
            else -> {
                val loader = payload as ClassLoader
                // Only "file:" directory roots are kept; roots with other protocols are dropped.
                val fileRoots = Collections.list(loader.getResources("")).mapNotNull { url: URL ->
                    when (url.protocol) {
                        "file" -> Pair(FileStores.SYSTEM, PathConversions.toFilePath(File(url.toURI())))
                        else -> null
                    }
                }
                val jarRoots = Collections.list(loader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url: URL ->
                    val spec = url.toString()

                    if (spec.startsWith("jar:file:")) {
                        val bangIndex = spec.indexOf("!")

                        if (bangIndex != -1) {
                            // substring(4, bangIndex) drops the "jar:" prefix and everything from
                            // "!" on. For example, "jar:file:/a/b.jar!/META-INF/MANIFEST.MF"
                            // becomes "file:/a/b.jar".
                            val filePath = PathConversions.toFilePath(File(URI.create(spec.substring(4, bangIndex))))
                            val fsRoot = FileStores.SYSTEM
                            Pair(readZipEntries(filePath, fsRoot), ResourceStore.ROOT)
                        } else null
                    } else null
                }
                // Jar roots come before directory roots in the result.
                return jarRoots + fileRoots
            }
        }
    }

    private fun readZipEntries(zipPath: FilePath, fileSystem: FileStore): ZipStore =
        fileSystem.openReadOnly(zipPath).use { handle ->
            var scanOffset = handle.size() - 22
            if (scanOffset < 0L) {
                throw IOException("not a zip: size=" + handle.size())
            }
            // The record can be followed by a comment of up to 65535 bytes, so the scan goes back
            // at most 65536 bytes. For a 100-byte file, the scan runs from 78 down to 0.
            val stopOffset = Math.max(scanOffset - 65536L, 0L)
            var record: androidx.appcompat.app.a1_2
            // Scan backwards for the end of central directory record.
            while (true) {
                val source = ZipSupport.buffer(handle.source(scanOffset))
                try {
                    if (source.readIntLe() == 101010256) {
                        // Little-endian shorts are masked with 0xffff so that values above 32767
                        // stay positive.
                        val diskNumber = source.readShortLe().toInt() and 0xffff
                        val diskWithCentralDir = source.readShortLe().toInt() and 0xffff
                        val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                        val totalEntryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                        // Only single-disk archives are read: the entry counts must match and both
                        // disk numbers must be 0.
                        if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                            throw IOException("unsupported zip: spanned")
                        }
                        source.skip(4L)
                        // Masked to read the 32-bit offset as unsigned.
                        val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                        val commentByteCount = source.readShortLe().toInt() and 0xffff
                        record = androidx.appcompat.app.a1_2(commentByteCount, entryCount, centralDirectoryOffset)
                        source.readUtf8(commentByteCount)
                        break
                    }
                } finally {
                    source.close()
                }
                // Moves back one byte at a time until the signature matches or stopOffset is
                // passed.
                scanOffset += -1L
                if (scanOffset < stopOffset) {
                    throw IOException("not a zip: end of central directory signature not found")
                }
            }

            // A zip64 locator, if present, sits right before the end of central directory record.
            val locatorOffset = scanOffset - 20
            // The zip64 locator is 20 bytes, so it only fits when the record starts after byte 20.
            if (locatorOffset > 0L) {
                ZipSupport.buffer(handle.source(locatorOffset)).use { locator ->
                    if (locator.readIntLe() == 117853008) {
                        val diskWithZip64Record = locator.readIntLe()
                        val zip64RecordOffset = locator.readLongLe()
                        // A total disk count other than 1 means a spanned archive.
                        if (locator.readIntLe() != 1 || diskWithZip64Record != 0) {
                            throw IOException("unsupported zip: spanned")
                        }
                        ZipSupport.buffer(handle.source(zip64RecordOffset)).use { zip64 ->
                            val signature = zip64.readIntLe()
                            if (signature != 101075792) {
                                throw IOException(
                                    "bad zip: expected " + ZipSupport.toHex(101075792) +
                                            " but was " + ZipSupport.toHex(signature)
                                )
                            }
                            // Skips the 8-byte record size and the two 2-byte version fields.
                            zip64.skip(12L)
                            val diskNumber = zip64.readIntLe()
                            val diskWithCentralDir = zip64.readIntLe()
                            val entryCount = zip64.readLongLe()
                            if (entryCount != zip64.readLongLe() || diskNumber != 0 || diskWithCentralDir != 0) {
                                throw IOException("unsupported zip: spanned")
                            }
                            // Skips the 8-byte central directory size.
                            zip64.skip(8L)
                            val centralDirectoryOffset = zip64.readLongLe()
                            // Keeps the comment length and replaces the entry count and central
                            // directory offset with their 64-bit values.
                            record = androidx.appcompat.app.a1_2(record.c, entryCount, centralDirectoryOffset)
                        }
                    }
                }
            }

            val entries = ArrayList<Any?>()
            ZipSupport.buffer(handle.source(record.b)).use { central ->
                for (index in 0L until record.a) {
                    val entry = ZipSupport.readEntry(central)
                    // A local header must lie before the central directory; otherwise the archive
                    // is rejected.
                    if (entry.offset >= record.b) {
                        throw IOException("bad zip: local file header offset >= central directory offset")
                    }
                    // Entries that the filter rejects are read but not indexed.
                    if (ResourceFilter.accepts(entry.path)) {
                        entries.add(entry)
                    }
                }
            }
            ZipStore(zipPath, fileSystem, ZipSupport.buildIndex(entries))
        }
}
