/*
 * RxJava mapping function that unwraps each FragmentHolder into the fragment it carries.
 */
package app.feed.inplace.opener

import androidx.fragment.app.Fragment
import app.news.category.tab.FragmentHolder
import io.reactivex.rxjava3.functions.Function

object FragmentExtractor : Function<FragmentHolder, Fragment> {
    override fun apply(holder: FragmentHolder): Fragment = holder.fragment
}
