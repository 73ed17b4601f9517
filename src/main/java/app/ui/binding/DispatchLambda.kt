/*
 * Routes one callback argument to one of many small handlers chosen by an integer opcode, casting
 * the argument and the two captured values to whatever types that branch expects. Branches update
 * views (images, orientation, keyboard type, clipping, tabs), keep variables and observers in
 * step, maintain a visible-items list with adapter notifications, append statements to a list,
 * cancel callbacks, release a lock, fill a dialog builder, or move a lyrics highlight. No state is
 * shared between calls beyond what target and payload hold, so pairing an opcode with captured
 * values of the wrong types fails with a ClassCastException.
 */
package app.ui.binding

import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AlertDialogBuilder
import androidx.appcompat.app.q_2
import androidx.recyclerview.widget.RecyclerView

import adapters.VisibleItemsAdapter

import collections.IndexedItem
import collections.ValueCollector

import dispatchers.HandlerDispatcher

import expressions.ExpressionResolver

import functions.OneArgAction

import host.DivHostView

import images.BitmapResult
import images.DrawableResult
import images.ImageResult

import input.EditState

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import layouts.LoadableImageView

import model.Div
import model.ExpressionDiv
import model.ImageScale
import model.KeyboardType
import model.KeyedItem
import model.Orientation
import model.Visibility

import observers.ValueObserver

import org.json.JSONArray

import pager.TabsPager

import storage.ReplaceRawJsonsStatement
import storage.StatementOption

import sync.OwnedLock

import tabs.TabsState

import util.ScaleTypes

import uz.yoqub.ruuzaudio2.AudioPlayActivity
import uz.yoqub.ruuzaudio2.R

import variables.Variable
import variables.ArrayVariable

import viewcompat.ViewTagProperty

import views.ClippingContainer
import views.InputEditText
import views.OrientedLayout
import views.ScalableImageView
import views.TabsView
import views.WrapContainerLayout

import widget.ImageContainer

import app.ui.LyricsAdapter

/**
 * A one-argument lambda whose body is picked by [opcode]; [target] and [payload]
 * hold the values it captured.
 */
class DispatchLambda(
    val target: Any?,
    val opcode: Int,
    val payload: Any?,
) : Lambda<Any?>(1), OneArgAction {
    /**
     * Most branches return Unit; opcode 1 returns the variable, 3 returns true, 13 a Boolean and
     * 20 the builder. Any opcode not listed, including negatives, falls to the final else branch.
     */
    override fun invoke(value: Any?): Any? = when (opcode) {
        // target is the insertion index; add throws IndexOutOfBoundsException when it lies outside
        // 0..size.
        0 -> (value as MutableList<Any?>).add(target as Int, payload)
        1 -> {
            val variable = value as Variable
            // A non-array variable is reported against the host view and left unchanged, yet is
            // still returned.
            if (variable !is ArrayVariable) {
                errorCollectors.ErrorReporter.report((target as DivHostView).view, IllegalArgumentException("Action requires array variable"))
            } else {
                val current = variable.getValue()
                val array = current as? JSONArray
                if (array == null) {
                    errorCollectors.ErrorReporter.report((target as DivHostView).view, IllegalArgumentException("Invalid variable value"))
                } else {
                    // payload transforms the current array, and its result must itself be a
                    // JSONArray or the cast fails.
                    variable.set((payload as OneArgAction).invoke(array) as JSONArray)
                }
            }
            variable
        }
        2 -> {
            // target remembers the last value seen, so the observer fires only when the new value
            // differs by equals; repeating the same value is ignored.
            val v = target as Ref.ObjectRef<Any?>
            val newVal = (value as Variable).getValue()
            if (v.element != newVal) {
                v.element = newVal
                (payload as ValueObserver).onChanged(newVal)
            }
            Unit
        }
        3 -> {
            val v = value as Div
            if (v is ExpressionDiv) {
                val syncVal = v.value.expression.evaluate(payload as ExpressionResolver)
                (target as ValueCollector).add(syncVal)
            }
            // Yields true for every element, whether or not it was collected.
            true
        }
        // The possibly null result goes to the captured callback first, then the view's
        // bitmap_load_references_tag is cleared.
        4 -> {
            (target as OneArgAction).invoke(value as ImageResult?)
            (payload as LoadableImageView).setTag(R.id.bitmap_load_references_tag, null)
            Unit
        }
        14 -> {
            // A null result leaves the image view untouched, but the container is still made
            // visible below; results of other types only change visibility.
            val result = value as ImageResult?
            if (result != null) {
                val view = payload as ImageView
                view.visibility = View.VISIBLE
                if (result is DrawableResult) {
                    view.setImageDrawable(result.drawable)
                } else if (result is BitmapResult) {
                    view.setImageBitmap(result.bitmap)
                }
            }
            (target as ImageContainer).visibility = View.VISIBLE
            Unit
        }
        5 -> {
            val d = value as String
            ViewTagProperty(R.id.tag_state_description, 64, 30, 2).set(payload as View, d)
            Unit
        }
        12 -> {
            val d = value as String
            // target carries a variable name; while it is null the text is dropped.
            val name = (target as Ref.ObjectRef<Any?>).element
            if (name != null) {
                (payload as DivHostView).setVariable(name as String, d)
            }
            Unit
        }
        6 -> {
            val clip = value as Boolean
            val vg = payload as ViewGroup
            (vg as ClippingContainer).setNeedClipping(clip)
            val parent = vg.parent
            // Turning clipping off also disables child clipping on the parent; turning it back on
            // does not restore the parent's setting.
            if (!clip && parent is ViewGroup) parent.setClipChildren(false)
            Unit
        }
        7, 8 -> {
            val dir = value as Orientation
            // HORIZONTAL maps to 0 and every other orientation to 1; opcode 7 applies it as layout
            // orientation, opcode 8 as wrap direction.
            val vertical = if (dir == Orientation.HORIZONTAL) 0 else 1
            if (opcode == 7) (target as OrientedLayout).setOrientation(vertical)
            else (target as WrapContainerLayout).setWrapDirection(vertical)
            Unit
        }
        9 -> {
            val scale = value as ImageScale
            (payload as ScalableImageView).setImageScale(ScaleTypes.toScaleType(scale))
            Unit
        }
        10 -> {
            val kt = value as KeyboardType
            (payload as InputEditText).apply {
                // Chosen by enum ordinal, so the order of KeyboardType constants must match these
                // seven cases; an eighth constant would throw.
                val nativeKeyboardType = when (kt.ordinal) {
                    0 -> InputType.TYPE_CLASS_TEXT
                    1 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    2 -> InputType.TYPE_CLASS_PHONE
                    3 -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    4 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    5 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
                    6 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    else -> throw NoWhenBranchMatchedException()
                }
                inputType = nativeKeyboardType
                // Only multi-line text wraps; every other type scrolls horizontally on one line.
                setHorizontallyScrolling(kt != KeyboardType.MULTI_LINE_TEXT)
            }
            Unit
        }
        11 -> {
            // The latest state is remembered even when null, but only a non-null state rewrites
            // text and cursor.
            val newState = value as EditState?
            (target as Ref.ObjectRef<Any?>).element = newState
            newState?.let {
                (payload as InputEditText).apply {
                    setText(it.text())
                    setSelection(it.cursorPosition)
                }
            }
            Unit
        }
        // Evaluates the item's key with the captured resolver and compares it to the captured
        // string.
        13 -> {
            (value as KeyedItem).key.evaluate(target as ExpressionResolver) == payload as String
        }
        15 -> {
            val newVisibility = value as Visibility
            val var_ = target as VisibleItemsAdapter
            val d = payload as IndexedItem
            val map = var_.visibilityMap
            // Items never recorded count as hidden.
            val oldVisibilityIsVisible = map[d.item] as Boolean? ?: false
            // Only GONE hides an item; INVISIBLE keeps it in the list.
            val isVisible = newVisibility != Visibility.GONE
            val visibleDivsList = var_.visibleItems
            if (!oldVisibilityIsVisible && isVisible) {
                // Inserts before the first visible item with a larger source index, keeping the
                // list ordered: visible indices [1, 4] with d.index 3 give position 1; with none
                // larger it is appended.
                val index = if (visibleDivsList.indexOfFirst { it.index > d.index } != -1) {
                    visibleDivsList.indexOfFirst { it.index > d.index }
                } else visibleDivsList.size
                visibleDivsList.add(index, d)
                var_.onItemInserted(index)
            } else if (oldVisibilityIsVisible && !isVisible) {
                // An item recorded as visible is expected to be in the list, since indexOf returns
                // -1 otherwise.
                val index = visibleDivsList.indexOf(d)
                visibleDivsList.removeAt(index); var_.onItemRemoved(index)
            }
            // The map is written on every call, even when visibility did not cross the GONE
            // boundary.
            map[d.item] = isVisible
            Unit
        }
        16 -> {
            // Any Number is widened to Long before it is stored as the selected tab.
            val index = (value as Number).toLong()
            val t = target as TabsState
            t.selectedTab = index
            (payload as TabsView).divTabsAdapter?.pagerHolder?.let { holder ->
                // Clamps the Long index into the Int range.
                val shortIndex = if ((index shr 31) == 0L || (index shr 31) == -1L) index.toInt() else if (index > 0) Int.MAX_VALUE else Int.MIN_VALUE
                val v = holder.view as TabsPager
                // The pager moves, animated, only when the page actually differs.
                if (v.currentItem != shortIndex) v.setCurrentItem(shortIndex, true)
            }
            Unit
        }
        // Appends a raw-JSON replace statement built from payload with the default option.
        17 -> {
            (value as MutableList<Any?>).add(ReplaceRawJsonsStatement(payload as List<*>, StatementOption.DEFAULT))
            Unit
        }
        // Cancels the payload runnable on the dispatcher's handler.
        18 -> {
            (target as HandlerDispatcher).handler.removeCallbacks(payload as Runnable)
            Unit
        }
        // Releases the lock with payload as the owner.
        19 -> {
            (target as OwnedLock).release(payload)
            Unit
        }
        20 -> {
            // After a fixed title, target and two fixed strings are written with their listeners
            // straight into the builder's parameter fields; the settings listener captures
            // payload.
            val builder = value as AlertDialogBuilder
            builder.setTitle("Включить уведомления")
            val params = builder.a
            params.f = target as String
            val settingsListener = DropDownMenu.SettingsButtonListener(payload as q_2)
            params.g = "Настройки"
            params.h = settingsListener
            val cancelListener = DropDownMenu.CancelButtonListener()
            params.i = "Отмена"
            params.j = cancelListener
            // Returns the same builder so the caller can go on configuring it.
            builder
        }
        else -> {
            // Fallback for every remaining opcode: value is the lyric line to select.
            val index = value as Int
            val recyclerView = (target as AudioPlayActivity).binding.lyricsList as RecyclerView
            recyclerView.scrollToPosition(index)
            val adapter = payload as LyricsAdapter
            // The old row is redrawn before the selection moves, then the new row, so the previous
            // highlight is cleared and the new one drawn.
            adapter.notifyItemChanged(adapter.selectedPosition)
            adapter.selectedPosition = index
            adapter.notifyItemChanged(index)
            Unit
        }
    }
}
