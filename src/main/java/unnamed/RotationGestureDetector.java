/*
 * Measures how far the line between two touch pointers turns from one move event to the next, and
 * reports it to a listener. ACTION_DOWN records the first pointer and ACTION_POINTER_DOWN the
 * second. Each ACTION_MOVE then compares the previous pointer pair with the current one through
 * angleBetween and normalizeAngle, and stores the current positions for the next event. The angle
 * field therefore holds the change in degrees since the last move, not a running total.
 */
package unnamed;

import android.view.MotionEvent;

/**
 * Tracks the rotation angle between two pointers.
 */

public class RotationGestureDetector
{
	public interface RotationListener
	{
		boolean onRotation(RotationGestureDetector rotationDetector);
	}
	public static abstract class RotationListenerAdapter implements RotationListener
	{
	}

	public float angle;
	public float prevX1;
	public float prevY1;
	public float prevX2;
	public float prevY2;
	public int pointerIndex1;
	public int pointerIndex2;
	public boolean justStarted;
	public RotationListener listener;

	public RotationGestureDetector(RotationListener _listener)
	{
		listener = _listener;
		pointerIndex1 = MotionEvent.INVALID_POINTER_ID;
		pointerIndex2 = MotionEvent.INVALID_POINTER_ID;
	}

	public final float normalizeAngle(float a1, float a2)
	{
		// Both angles are reduced mod 360 and their difference is folded into [-180, 180]. For
		// example, a1 = 170 and a2 = -170 give -340, which becomes 20 after adding 360: a small
		// turn rather than a nearly full one.
		angle = (a2 % 360) - (a1 % 360);

		if (angle < -180)
			angle += 360;
		else if (angle > 180)
			angle -= 360;

		return angle;
	}

	public final float angleBetween(float Ax, float Ay, float Bx, float By, float Cx, float Cy, float Dx, float Dy)
	{
		float a1 = (float) Math.atan2(Ay - By, Ax - Bx);
		a1 = (float) Math.toDegrees(a1);
		float a2 = (float) Math.atan2(Cy - Dy, Cx - Dx);
		a2 = (float) Math.toDegrees(a2);

		return normalizeAngle(a1, a2);
	}

	public float getAngle()
	{
		return angle;
	}

	public boolean onTouchEvent(MotionEvent event)
	{
		switch (event.getActionMasked())
		{
		case MotionEvent.ACTION_DOWN:
			prevX2 = event.getX();
			prevY2 = event.getY();
			pointerIndex1 = event.findPointerIndex(event.getPointerId(0));
			angle = 0;
			justStarted = true;
			break;

		case MotionEvent.ACTION_POINTER_DOWN:
			prevX1 = event.getX();
			prevY1 = event.getY();
			pointerIndex2 = event.findPointerIndex(event.getPointerId(event.getActionIndex()));
			angle = 0;
			justStarted = true;
			break;

		case MotionEvent.ACTION_MOVE:
			// A move is used only while both pointers are tracked and the second index is below
			// the pointer count. Otherwise the stored positions stay as they were.
			if (pointerIndex1 != MotionEvent.INVALID_POINTER_ID && pointerIndex2 != MotionEvent.INVALID_POINTER_ID && event.getPointerCount() > pointerIndex2)
			{
				final float x1 = event.getX(pointerIndex1);
				final float y1 = event.getY(pointerIndex1);
				final float x2 = event.getX(pointerIndex2);
				final float y2 = event.getY(pointerIndex2);

				// Both DOWN cases store event.getX(), the position of pointer 0, so the first move
				// reports 0 and only seeds the stored positions.
				if (justStarted)
				{
					angle = 0;
					justStarted = false;
				}
				else
				{
					// The current pair is passed as (x2, y2) then (x1, y1), matching how the
					// previous values are stored below, so both lines run in the same direction.
					angle = angleBetween(prevX1, prevY1, prevX2, prevY2, x2, y2, x1, y1);
				}

				if (listener != null)
					listener.onRotation(this);

				prevX1 = x2;
				prevY1 = y2;
				prevX2 = x1;
				prevY2 = y1;
			}
			break;

		case MotionEvent.ACTION_POINTER_UP:
			pointerIndex2 = MotionEvent.INVALID_POINTER_ID;
			break;

		case MotionEvent.ACTION_UP:
			pointerIndex1 = MotionEvent.INVALID_POINTER_ID;
			break;
		}

		return true;
	}

}
