package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.databind.BeanProperty;

import java.io.IOException;

/**
 * Base for type serializers that obtain type ids from idResolver. getPropertyName always returns
 * null.
 */
public abstract class TypeIdSerializer extends AbstractTypeSerializer {
	   protected final TypeIdMapper idResolver;
	   protected final BeanProperty property;

	   protected TypeIdSerializer(TypeIdMapper idRes, BeanProperty property) {
	      this.idResolver = idRes;
	      this.property = property;
	   }

	   @Override
	   public String getPropertyName() {
	      return null;
	   }

	   @Override
	   public WritableTypeId writeTypePrefix(JsonGenerator g, WritableTypeId typeId) throws IOException {
	      // The id must be filled in before the generator writes the prefix.
	      this.ensureTypeId(typeId);
	      return g.F0(typeId);
	   }

	   @Override
	   public WritableTypeId writeTypeSuffix(JsonGenerator g, WritableTypeId typeId) throws IOException {
	      return g.H0(typeId);
	   }

	   protected void ensureTypeId(WritableTypeId typeId) {
	      // An id already set in c is kept. Otherwise it is derived from a, and from b too when b
	      // is not null.
	      if (typeId.c == null) {
	         Object id = typeId.a;
	         Class<?> typeForId = typeId.b;
	         if (typeForId == null) {
	            typeId.c = this.idFromValue(id);
	         } else {
	            typeId.c = this.idFromValueAndType(id, typeForId);
	         }

	      }
	   }

	   /**
	    * A null id triggers handleMissingTypeId, but null is still returned unless that hook
	    * throws.
	    */
	   protected String idFromValue(Object value) {
	      String typeId = this.idResolver.idFromValue(value);
	      if (typeId == null) {
	         this.handleMissingTypeId(value);
	      }

	      return typeId;
	   }

	   protected String idFromValueAndType(Object value, Class<?> type) {
	      String typeId = this.idResolver.idFromValueAndType(value, type);
	      if (typeId == null) {
	         this.handleMissingTypeId(value);
	      }

	      return typeId;
	   }

	   /**
	    * Does nothing by default; subclasses may override it to react to a missing id.
	    */
	   protected void handleMissingTypeId(Object value) {
	   }
	}
