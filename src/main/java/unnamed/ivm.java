/*
 * Reusable state built on parallel arrays. e(entryCount, payloadLength) grows two entry arrays and
 * four payload arrays only when they are too small. f resets counters and flags but keeps the
 * arrays. a and b fill buffer o from an input or from another k9g and rewind it.
 */
package unnamed;

import java.io.IOException;

public final class ivm
{

	public int						e;
	public int						f;
	public	long[]					g = new long[0];
	public	int[]						h = new int[0];
	public	int[]						i = new int[0];
	public	long[]					j = new long[0];
	public	boolean[] 			k = new boolean[0];
	public	boolean[]  			m = new boolean[0];
	public	boolean					p;
	public no5			a;
	public long						b;
	public long						c;
	public fvm			n;

	public long						d;
	public long					q;

	public final k9g o = new k9g();
	public boolean l;
	public boolean r;

	public void		a(fx8 input) throws IOException
	{
		input.readFully(o.e(), 0, o.g());
		o.W(0);
		p = false;
	}

	public void b(k9g buffer)
	{
		buffer.l(o.e(), 0, o.g());
		o.W(0);
		p = false;
	}

	public long c(int index)
	{
		return j[index];
	}

	public void d(int length)
	{
		o.S(length);
		l = true;
		p = true;
	}

	public void e(int entryCount, int payloadLength)
	{
		e = entryCount;
		f = payloadLength;

		// Sizing checks only h and i, so g must always be replaced together with h, and j, k and m
		// together with i, to keep each group the same length.
		if (h.length < entryCount)
		{
			g = new long[entryCount];
			h = new int[entryCount];
		}

		if (i.length < payloadLength)
		{
			// Payload arrays grow with 25% headroom, so 100 gives 125. payloadLength * 125
			// overflows int above about 17 million.
			int len = payloadLength * 125 / 100;
			i = new int[len];
			j = new long[len];
			k = new boolean[len];
			m = new boolean[len];
		}
	}

	public void f()
	{
		e = 0;//reset keeps arrays for reuse
		q = 0;
		r = false;
		l = false;
		p = false;
		n = null;
	}

	public boolean g(int index)
	{
		// m is read only while l is set; d sets l and f clears it.
		return l && m[index];
	}
}
