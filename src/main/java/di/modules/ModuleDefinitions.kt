/*
 * Bundles two-argument functions selected by index: Koin factories that hand a Scope and
 * DefinitionParameters to AppModule providers, and steps for folding coroutine contexts. Each
 * index casts its arguments to the types it expects, so wrong types throw ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package di.modules

import com.dalronor.maps.gpsroutefinder.routemap.di.AppModule
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/** Two-argument function whose behaviour is selected by [index]: Koin definitions or coroutine context folds. */
class ModuleDefinitions(
    val index: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (index) {
        // Indices 0 to 11 each return what one AppModule provider builds.
        0 -> AppModule.provideRouteDb(p1 as Scope, p2 as DefinitionParameters)
        1 -> AppModule.provideSubscriptionViewModel(p1 as Scope, p2 as DefinitionParameters)
        2 -> AppModule.provideDisplayGeoGuessingResultViewModel(p1 as Scope, p2 as DefinitionParameters)
        3 -> AppModule.provideFirebaseAnalytics(p1 as Scope, p2 as DefinitionParameters)
        4 -> AppModule.provideRouteTblDao(p1 as Scope, p2 as DefinitionParameters)
        5 -> AppModule.provideTinyDb(p1 as Scope, p2 as DefinitionParameters)
        6 -> AppModule.provideHashMap(p1 as Scope, p2 as DefinitionParameters)
        7 -> AppModule.provideLatLng(p1 as Scope, p2 as DefinitionParameters)
        8 -> AppModule.provideRemoteConfig(p1 as Scope, p2 as DefinitionParameters)
        9 -> AppModule.provideDataRepositry(p1 as Scope, p2 as DefinitionParameters)
        10 -> AppModule.provideMainActivityViewModel(p1 as Scope, p2 as DefinitionParameters)
        11 -> AppModule.provideEditRouteActivityViewModel(p1 as Scope, p2 as DefinitionParameters)
        // Starting from "", folding elements A then B gives "A" and then "A, B", with no leading
        // separator.
        12 -> {
            val acc = p1 as String
            val element = p2 as CoroutineContext.Element
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        }
        13 -> plusImpl(p1 as CoroutineContext, p2 as CoroutineContext.Element)
        14 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
        // Index 15 returns p1 unchanged as a Boolean; any index not listed adds 1 to p1 as an Int.
        15 -> p1 as Boolean
        else -> (p1 as Int) + 1
    }

    /** Adds [element] to [acc], keeping the continuation interceptor last. */
    private fun plusImpl(acc: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
        // Dropping element's key first makes element replace an existing entry of that key.
        val removed = acc.minusKey(element.key)
        if (removed === EmptyCoroutineContext) return element
        // The interceptor is kept last: with no interceptor the element is appended, and for acc =
        // (J, I) with interceptor I, adding N gives ((J, N), I).
        val interceptor = removed[ContinuationInterceptor] ?: return CombinedContext(removed, element)
        val left = removed.minusKey(ContinuationInterceptor)
        return if (left === EmptyCoroutineContext) {
            CombinedContext(element, interceptor)
        } else {
            CombinedContext(CombinedContext(left, element), interceptor)
        }
    }
}
