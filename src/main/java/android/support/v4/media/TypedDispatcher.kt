package android.support.v4.media

import android.content.ContentResolver
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MenuItem

import androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams as CoordinatorParams
import androidx.navigation.fragment.NavHostFragment

import app.ui.listeners.NavigationManager as Navigator

import com.bumptech.glide.load.data.DataFetcher
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.Behavior as OffsetBehavior
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.google.gson.internal.reflect.ReflectionHelper as ReflectionUtils

import config.AppConfig

import io.zenderen.zenderen.activity.MainActivity
import io.zenderen.zenderen.fragment.AlbumListFragment

import J7.MainBinding

import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.nio.ByteOrder

import kotlin.coroutines.Continuation as PendingResult

import kotlinx.coroutines.flow.MutableStateFlow as ValueFlow

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// One class serving many roles; [type] selects the role and [payload] holds its state.
@Suppress("UNCHECKED_CAST")
class TypedDispatcher(@JvmField val type : Int, @JvmField var payload : Any?) : ObjectConstructor<Any>, Callback<Any>,
            NavigationBarView.OnItemSelectedListener {

      /**
       * Type 8: a flow holding one generation counter per table, all starting at 0.
       */
      constructor(size: Int) : this(8, ValueFlow(IntArray(size)))

      /* Library code (Glide model-loader caches) that the app never builds.
      /**
       * The byte argument is unused; type alone picks the initial payload, and unlisted types get
       * an empty Bundle.
       */
      constructor(type: Int, byteValue : Byte)
        : this(type, when (type){
            3 -> HashMap<Any,Any>()
            16 -> LoaderCache(7)
            17 -> ExpiringCache(500L)
            // Type 19 wraps a type-17 dispatcher, whose payload is an ExpiringCache of 500.
            19 -> TypedDispatcher(17 , 0.toByte())
            26 -> ArrayList<Any>()
            // Type 28 starts with no payload, so every payload cast fails until one is assigned.
            28 -> null
              else -> Bundle()
        })
      */

      constructor(buffer: ByteBuffer) : this(22, buffer) {
          // Fixes the byte order for anything reading multi-byte values straight from the buffer,
          // matching the high-byte-first order of readUnsignedShort.
          buffer.order(ByteOrder.BIG_ENDIAN)
      }

      constructor(callback: MediaMetadataCompat) : this(0, Bundle(callback.mBundle)) {
          // The copied bundle gets a class loader before use so that parcelable values inside it
          // can be unmarshalled.
          MediaSessionCompat.ensureClassLoader(payload as Bundle)
      }

      /* Library code (ImageBadgeView) that the app never builds.
      constructor(view : ImageBadgeView, attrs : AttributeSet?) : this(9, BadgeStyle()) {
          attrs.getAttribute(view)
      }
      */

      /* Library code (Glide options, Retrofit call adapter) that the app never builds.
      /**
       * The Options argument is not kept; only the component becomes the payload.
       */
      constructor(func : Component, other : Options) : this(23, func)

      override fun getType(): Type = payload as Type
      */

      override fun construct(): Any {
         return when (type){
            4 -> {
                val cla = payload as Class<*>
                try {
                    // Allocates the instance without running any constructor, so fields keep JVM
                    // defaults rather than initializer values.
                    UnsafeAllocator.INSTANCE.newInstance(cla)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + cla + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }
            else -> {
                val cons = payload as Constructor<*>
                try {
                cons.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionUtils.constructorToString(cons) + "' with no args", e)
                } catch (e: InvocationTargetException) {
                    // The cause is unwrapped so the exception thrown by the constructor itself is
                    // reported, not the reflection wrapper.
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionUtils.constructorToString(cons) + "' with no args",
                        e.cause
                    )
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }
         }
      }

      /* Library code (appcompat menu presenter) that the app never builds.
      override fun onMenuChanged(menu: MenuBuilder) {}
      override fun create(e: MultiLoaderFactory): ModelLoader = when(type) {
          // Type 18 hands this dispatcher itself to the loader.
          18 -> DelegatingLoader(this)
          // Type 16 shares its LoaderCache with the composite loader.
          16 -> CompositeLoader(1, payload as LoaderCache)
          else -> UrlLoader(payload as TypedDispatcher)
      }

      override fun onMenuItemSelected(subMenu: MenuBuilder): Boolean {
          val menuPresenter = payload as ActionPresenter
          // Selecting from the root menu is not forwarded. Only submenus record their item id and
          // reach the callback.
          if (subMenu === menuPresenter.menu) { return false }
          menuPresenter.openSubMenuId = (subMenu as SubMenuBuilder).item.id
          return menuPresenter.callback?.onMenuItemSelected(subMenu) ?: false
      }
      */

      override fun onNavigationItemSelected(item: MenuItem): Boolean {
          val mNavControl = payload as MainActivity?
          if (mNavControl != null) {
              val mNavView = mNavControl
              AppConfig.getInstance()

              // With navigation disabled, every item is still reported as handled (true), but
              // nothing navigates.
              if(AppConfig.isOnline) {
                  when (item.itemId) {
                      2131362839 -> {
                          // Reselecting the tab while already on that destination expands the app
                          // bar and scrolls the album list to the top instead of navigating again.
                          if (Navigator.getInstance().navController().currentBackStackEntry != null && Navigator.getInstance().navController().currentBackStackEntry!!.destination.id == 2131361900) {
                              val mNavHostFragment = mNavView.navHostFragment as NavHostFragment
                              if (mNavHostFragment.childFragmentManager.primaryNavigationFragment is AlbumListFragment) {
                                  val binding = mNavView.binding as MainBinding
                                  val alAR: OffsetBehavior? = (binding.appBarLayout.layoutParams as CoordinatorParams).behavior as AppBarLayout.Behavior?
                                  if(alAR!=null){
                                      val chOffset = binding.appBarLayout.totalScrollRange
                                      val vOR: OffsetBehavior? = alAR
                                      if(vOR != null){
                                          // Before the first layout the behavior has no offset
                                          // helper, so the offset is parked in pendingOffset and
                                          // applied later.
                                          vOR.setTopAndBottomOffset(chOffset)
                                      }else{alAR.setTopAndBottomOffset(chOffset)}
                                  }
                                  (mNavHostFragment.childFragmentManager.primaryNavigationFragment as AlbumListFragment).binding.albumList.scrollToPosition(0)
                                  return false
                              }
                          }
                          Navigator.getInstance().navController().navigate(2131361900, null, null)
                          return false
                      }
                      2131362840 -> {
                          return false
                      }
                      2131362842 -> {
                          Navigator.getInstance().navController().navigate(2131362785, null, null)
                          return false
                      }
                      2131362844 -> {
                          Navigator.getInstance().navController().navigate(2131362947, null, null)
                          return false
                      }
                      2131362845 -> {
                          Navigator.getInstance().navController().navigate(2131363119, null, null)
                          return false
                      }
                      2131362846 -> {
                          Navigator.getInstance().navController().navigate(2131363560, null, null)
                          return false
                      }
                  }
              }
              return true
          }
          // Without a selection listener, no item is accepted.
          return false
      }

      /* Library code (Retrofit, Glide engine and image header reader, appcompat menus) that the app never builds.
      /**
       * The future is created before enqueueing so the tagged callback can complete it. The caller
       * gets the future back at once.
       */
      override fun createListener(ig: EnqueueCall) : Any {return CallFuture(ig).also { ig.enqueue(TaggedCallback(28, it)) } }

      override fun buildResult(): Any {
          val it = payload as JobFactory
          return Job(it.diskExecutor as TaskExecutor, it.sourceExecutor as TaskExecutor,
              it.unlimitedExecutor as TaskExecutor, it.animationExecutor as TaskExecutor, it.jobListener as JobListener, it.resourceListener as JobListener, it.pool as ObjectPool
          )
    }

      override fun onMenuClosed(menu: MenuBuilder, allMenusAreClosing: Boolean) {
          // Closing a submenu also closes its whole root menu, without closing all menus (false),
          // before the callback is told.
          if(menu is SubMenuBuilder) menu.parentMenu.getRootMenu().close(false)
          (payload as ActionPresenter).callback?.onMenuClosed(menu, allMenusAreClosing)
      }

      @Throws(EndOfFileException::class)
      override fun readUnsignedByte() : Short {
          val mB = (payload as ByteBuffer)
          if (mB.remaining() < 1) throw EndOfFileException()
          // Masking keeps the result in 0..255, so a stored byte of -1 yields 255 rather than -1.
          return ((mB.get().toInt() and 0xFF).toShort())
      }

      override fun skip(pos: Long): Long {
          val mB = (payload as ByteBuffer)
          // The skip is clamped to what is left. With 10 bytes remaining, skip(25) advances 10 and
          // returns 10, never past the limit.
          val bytesToSkip = Math.min(mB.remaining().toLong(), pos).toInt()
          mB.position(mB.position() + bytesToSkip)
          return bytesToSkip.toLong()
      }

      @Throws(EndOfFileException::class)
      override fun readUnsignedShort() : Int {
          // Big-endian: Kotlin evaluates the left read first, so it supplies the high byte. Bytes
          // 0x01 then 0x02 give 258. Either read can throw EndOfFileException, and a single
          // trailing byte is consumed before the throw.
          return readUnsignedByte().toInt() shl 8 or readUnsignedByte().toInt()
      }

      override fun read(bufferSize: Int, currentPos: ByteArray): Int {
          val mB = payload as ByteBuffer
          val lengthToRead = Math.min(bufferSize, mB.remaining())
          // -1 signals the end of the buffer. Any shorter read returns the count actually copied
          // into the start of the array.
          if (lengthToRead == 0) return -1
          mB[currentPos, 0, lengthToRead]
          return lengthToRead
      }
      */


      /**
       * Each call path resumes the pending result exactly once, with either the failure or the
       * response.
       */
      override fun onFailure(call: Call<Any>, e: Throwable) = (payload as PendingResult<Any?>).resumeWith(Result.failure(e))
      override fun onResponse(call: Call<Any>, response: Response<Any>) = (payload as PendingResult<Any?>).resumeWith(Result.success(response))

      /* Library code (Glide, gms cast, appcompat text helper, ImageBadgeView, Guava) that the app never builds.
      override fun createContentFetcher(uri: Uri): DataFetcher {return  TaggedUriFetcher(1, uri, payload as ContentResolver)}

      override fun joinApplication(iSpeaker: Task){SessionClient.dispatchResult((payload as SessionWrapper).client as SessionClient, "joinApplication",  iSpeaker)}

      override fun applyTypeface(acGroup: Typeface){
          val helper = payload as TextHelper
          // The text is recalculated only when the typeface actually changed.
          if (helper.setTypefaceInternal(acGroup)) {
              helper.recalculate(false)
          }
      }


      private fun AttributeSet?.getAttribute(view: ImageBadgeView){
          val v = payload as BadgeStyle
          val a: TypedArray =
              view.context.obtainStyledAttributes(this, BadgeStyleable.attrs)
          // Each index reads one attribute of BadgeStyleable.attrs; the second argument is used
          // when the attribute is absent.
          v.value = a.getInt(10 , 0)
          // Without an attribute the maximum defaults to 99.
          v.maxValue = a.getInt(13 , 99)
          v.textSize = a.getDimension(8  , TypedValue.applyDimension(2, 12F,
              Resources.getSystem().displayMetrics))
          v.padding = a.getDimension(4 , TypedValue.applyDimension(0,0F,
              Resources.getSystem().displayMetrics))
          // -1 when unset; no fixed radius was given.
          v.fixedRadius = a.getDimension(11 , TypedValue.applyDimension(0, -1F,
              Resources.getSystem().displayMetrics))
          v.textStyle = a.getInt(9 , 0)
          // A font path is loaded from file; when none is set, the default typeface is used.
          v.typeface = a.getString(7 )?.let { Typeface.createFromFile(it) }
              ?: BadgeDefaults.typeface
          v.background =
              a.getDrawable(0 )
          v.hidden = a.getBoolean(16 , false)
          v.limitValue = a.getBoolean(2 , true)
          v.showCounter = a.getBoolean(14 , true)
          v.roundBadge = a.getBoolean(12 , false)
          v.ovalBadge = a.getBoolean(3 , false)
          v.showValue = a.getBoolean(15 , true)
          v.badgeColor = a.getColor(1 , BadgeDefaults.color)
          // -1 is the color int with every bit set, i.e. opaque white.
          v.textColor = a.getColor(6 , -1)
          v.position = a.getInt(5 , 1)
          // The typed array must be recycled only after the last read, since it cannot be used
          // afterwards.
          a.recycle()
      }

      @Synchronized
      fun findFactory(type: Class<*>): ResourceEncoder? {
            var matchedFactory: ResourceEncoder? = null
            // Entries are searched in list order and the first whose data class is assignable from
            // type wins, so more specific entries must come earlier. Null means no match. The
            // method is synchronized against concurrent list changes.
            for (i in 0 until (payload as ArrayList<*>).size){
                val matchedFactory1 = (payload as ArrayList<*>)[i] as EncoderEntry
                if (matchedFactory1.dataClass.isAssignableFrom(type)) {
                    matchedFactory = matchedFactory1.encoder
                    break
                }
            }
            return matchedFactory
        }

         @Throws(IOException::class)
         fun appendEntries(builder: StringBuilder, i: Iterator<*>) {
             // An empty iterator appends nothing. The separator is written only between entries,
             // giving "a=1, b=2" when the separator is ", ".
             if (!i.hasNext()) {
                 return
             }
             val entry = i.next() as Map.Entry<*, *>
             val joiner = payload as TextJoiner
             builder.append(TextJoiner.toText(entry.key)).append("=")
             builder.append(TextJoiner.toText(entry.value))
             while (i.hasNext()) { builder.append(joiner.separator)
                 val nextEntry = i.next() as Map.Entry<*, *>
                 builder.append(TextJoiner.toText(nextEntry.key)).append("=")
                 builder.append(TextJoiner.toText(nextEntry.value))
           }
          }
      */

      fun putString(key: String?, value: String?) {
        val keyTypes = MediaMetadataCompat.METADATA_KEYS_TYPE
        // Keys absent from the type table are accepted. A known key is accepted only if its
        // registered type is 1.
        if(keyTypes.containsKey(key) && (keyTypes[key] as Int) != 1){
            throw IllegalArgumentException("The $key key cannot be used to put a String")
        }
        (payload as Bundle).putCharSequence(key, value)
    }

      /* Library code (Room invalidation tracker, kotlinx) that the app never builds.
      /**
       * The return type is Nothing because collecting the flow never completes normally; it only
       * ends by cancellation or an exception.
       */
      suspend fun invokeSuspend(collector : ValueCollector): Nothing {
          (payload as ValueFlow).collect(collector)
      }

      fun updateTableIds(tableIds: Set<Int>) {
            // An empty set leaves the state untouched, so collectors see no new value.
            if (tableIds.isNotEmpty()) {
                do {
                    val state = payload as ValueFlow
                    val oldTableIds = state.currentValue() as IntArray
                    val newTableIds = IntArray(oldTableIds.size)
                    oldTableIds.forEachIndexed { index, oldGeneration ->
                        newTableIds[index] =
                            if (tableIds.contains(index)) {
                                oldGeneration + 1
                            } else {
                                oldGeneration
                            }
                    }
                    // Optimistic update: the array is copied, the generation at each index listed
                    // in tableIds is bumped, and the loop retries if another writer swapped the
                    // state in between. For example, [0, 2, 5] with tableIds {1} becomes [0, 3,
                    // 5]; indices outside the array are ignored.
                    val finalOldTableIds: Any = oldTableIds ?: NullSymbols.nullValue
                } while (!state.compareAndSet(finalOldTableIds, newTableIds))
            }
    }
    companion object{
        @JvmStatic
        fun throwIfNotEmpty(list: List<*>) {
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                // Any element at all is an error; the exception is built from the iterator
                // positioned at the first element.
                throw Outlined.elementFailure(iterator)
            }
        }
    }
      */

}
