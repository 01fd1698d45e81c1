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
	public static final CallContextKeyName callContextKey = new CallContextKeyName("call-context");

	public static final void validateHeaders(ixa request)
	{
		checkForbiddenHeaders(request);
	}

	public static final ContextKey clientConfigKey;

	static
	{
		// If building the star-projected KType throws, type stays null and the key is still
		// created with the class alone.
		KClass	kClass = ReflectionUtils.b(ClientConfig2.class);
		KType		type = null;
		try
		{
			type = ReflectionUtils.p(ClientConfig2.class, KTypeProjection.Companion.getSTAR());
		}
		catch (Throwable ignored)
		{}
		clientConfigKey = new ContextKey("client-config", new ClientConfigType(kClass, type));
	}

	public static final void checkForbiddenHeaders(ixa request)
	{
		// Every forbidden name is collected first, so the exception lists all of them, not just
		// the first one found.
		ArrayList<String> invalidHeaders = new ArrayList<>();

		Iterable<String> headerNames = request.e().names();
		for (String headerName : headerNames)
		{
			if (nwa.a.w().contains(headerName))
				invalidHeaders.add(headerName);
		}

		if (!invalidHeaders.isEmpty())
			throw new UnsafeHeaderException(invalidHeaders.toString());
	}

	public static final Object createCallContext(RequestScope scope, Job callerJob, Continuation continuation)
	{
		Job callJob = m6c.a(callerJob);
		// The call context is the scope's context plus the new call job and the call-context key.
		CoroutineContext context = scope.getCoroutineContext().plus(callJob).plus(CallUtils.callContextKey);

		// the call job is cancelled together with the caller's job
		Job parentJob = (Job) continuation.getContext().get(Job.w9);
		// Without a Job in the caller's context, the call job is not linked to any parent.
		if (parentJob == null)
			return context;
		n96 handle = Job.a.e(parentJob, true, false, new krn(callJob), 2, null);
		// The handle from the parent registration is passed to the call job's completion callback.
		callJob.invokeOnCompletion(new jrn(handle));

		return context;
	}

	public static final ContextKey getClientConfigKey()
	{
		return clientConfigKey;
	}
}
