/*
 * A Gson adapter factory whose kind selects the one family of types it serves. Kind 0 serves
 * arrays, 1 java.util.Date, 2 Object, 3 java.sql.Date, 4 Time and 5 Timestamp; any other kind
 * serves enums. Each case returns null for a type outside its family.
 */
package app.launcher;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Contains built-in type adapters (individual per tag value)
 */
public final class BuiltInTypeAdapterFactory implements AdapterFactory {

	public final int kind;

	public BuiltInTypeAdapterFactory(int kind) {
		super();
		this.kind = kind;
	}

	@Override
	public final ValueAdapter create(GsonContext context, TypeToken typeToken) {

		switch (kind) {
			case 0:
				Type type = typeToken.getType();
		
				// Arrays come either as a GenericArrayType, such as List<String>[], or as a Class
				// whose isArray is true, such as int[].
				if (!(type instanceof GenericArrayType || type instanceof Class && ((Class<?>) type).isArray())) {
					return null;
				}

				// For List<String>[] the component is List<String>; for int[] it is int.
				Type compType = type instanceof GenericArrayType ? ((GenericArrayType) type).getGenericComponentType() : ((Class<?>) type).getComponentType();
				ValueAdapter compAdapt = context.getAdapter(TypeToken.get(compType));
				// The raw component type is also passed on, for example List for List<String>.
				return new ArrayAdapter(context, compAdapt, com.google.gson.internal.$Gson$Types.getRawType(compType));
		
			case 1:
				// The raw type must equal Date exactly, so subclasses such as java.sql.Date fall
				// to their own cases.
				return typeToken.getRawType() == Date.class ? new SqlTemporalAdapter(2): null;
		
			case 2:
				return typeToken.getRawType() == Object.class ? new ObjectTypeAdapter(context): null;
		
			case 3:
				return typeToken.getRawType() == java.sql.Date.class ? new SqlTemporalAdapter(0): null;
		
			case 4:
				return typeToken.getRawType() == Time.class ? new SqlTemporalAdapter(1): null;
		
			case 5:
				if (typeToken.getRawType() != Timestamp.class) return null;
				// The timestamp adapter delegates to whichever adapter the context resolves for
				// java.util.Date.
				ValueAdapter dateAdapter = context.getAdapter(TypeToken.get(Date.class));
				return new TimestampAdapter(dateAdapter, 0);
		
			default:
				Class<?> enumNature = Enum.class;
				Class rawType = typeToken.getRawType();
				// This rejects non-enum types and the bare Enum class itself.
				if (!enumNature.isAssignableFrom(rawType) || rawType == Enum.class) {
					return null;
				}
				
				// An enum constant with a body is an anonymous subclass whose isEnum() is false.
				// Its superclass is the declaring enum.
				if (!rawType.isEnum()) {
					rawType = rawType.getSuperclass();
				}
			
				return new ArrayAdapter(rawType);
		}

	}
	
}
