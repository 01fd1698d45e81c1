/*
 * Helpers for a Ktor HTTP client call. They reject requests whose header names are in Ktor's
 * unsafe-header list, build the coroutine context a call runs in, and hold two keys: the
 * "call-context" coroutine name and a "client-config" key typed by HttpClientConfig.
 * validateHeaders only delegates to checkForbiddenHeaders.
 */
package unnamed;

import io.ktor.http.UnsafeHeaderException;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

import kotlinx.coroutines.Job;

public abstract class CallUtils
{
	public static final kotlinx.coroutines.CoroutineName callContextKey = new kotlinx.coroutines.CoroutineName("call-context");

	public static final void validateHeaders(io.ktor.client.request.HttpRequestData request)
	{
		checkForbiddenHeaders(request);
	}

	public static final ContextKey clientConfigKey;

	static
	{
		KClass	kClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(io.ktor.client.HttpClientConfig.class);
		KType		type = null;
		try
		{
			// If building the star-projected type throws, type stays null and the key is built
			// from the class alone.
			type = kotlin.jvm.internal.Reflection.typeOf(io.ktor.client.HttpClientConfig.class, KTypeProjection.Companion.getSTAR());
		}
		catch (Throwable ignored)
		{}
		clientConfigKey = new ContextKey("client-config", new ClientConfigType(kClass, type));
	}

	public static final void checkForbiddenHeaders(io.ktor.client.request.HttpRequestData request)
	{
		// All offending names are gathered before throwing. Two unsafe names therefore give one
		// exception whose message is the list's toString.
		ArrayList<String> invalidHeaders = new ArrayList<>();

		Iterable<String> headerNames = request.getHeaders().names();
		for (String headerName : headerNames)
		{
			if (io.ktor.http.HttpHeaders.INSTANCE.getUnsafeHeadersList().contains(headerName))
				invalidHeaders.add(headerName);
		}

		if (!invalidHeaders.isEmpty())
			throw new UnsafeHeaderException(invalidHeaders.toString());
	}

	public static final Object createCallContext(io.ktor.client.engine.HttpClientEngine scope, Job callerJob, Continuation continuation)
	{
		// The call gets its own Job as a child of callerJob, and that Job is added to the engine's
		// context together with the call-context name.
		Job callJob = kotlinx.coroutines.JobKt.Job(callerJob);
		CoroutineContext context = scope.getCoroutineContext().plus(callJob).plus(CallUtils.callContextKey);

		// the call job is cancelled together with the caller's job
		Job parentJob = (Job) continuation.getContext().get(Job.Key);
		// If the continuation's context has no Job, nothing is linked and the context is returned
		// as built.
		if (parentJob == null)
			return context;
		kotlinx.coroutines.DisposableHandle handle = parentJob.invokeOnCompletion(true, true, new krn(callJob));
		// The handle from the parent's registration is passed to a handler on callJob's
		// completion, which ties the two registrations together.
		callJob.invokeOnCompletion(new jrn(handle));

		return context;
	}

	public static final ContextKey getClientConfigKey()
	{
		return clientConfigKey;
	}
}
