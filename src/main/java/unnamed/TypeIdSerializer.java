/*
 * Jackson TypeSerializer base that writes type-id prefixes and suffixes through the JsonGenerator,
 * filling a missing id from the TypeIdResolver before the prefix is written. Subclasses may
 * override handleMissingTypeId to react when the resolver yields no id; by default nothing happens
 * and the null id is passed on.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.jsontype.TypeIdResolver;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;

import java.io.IOException;

public abstract class TypeIdSerializer extends TypeSerializer {
	   protected final TypeIdResolver idResolver;
	   protected final BeanProperty property;

	   protected TypeIdSerializer(TypeIdResolver idRes, BeanProperty property) {
	      this.idResolver = idRes;
	      this.property = property;
	   }

	   @Override
	   public String getPropertyName() {
	      // No property name is reported for the type id.
	      return null;
	   }

	   @Override
	   public WritableTypeId writeTypePrefix(JsonGenerator g, WritableTypeId typeId) throws IOException {
	      // The id is filled before the generator writes the prefix, which carries it; the suffix
	      // needs no lookup.
	      this.ensureTypeId(typeId);
	      return g.writeTypePrefix(typeId);
	   }

	   @Override
	   public WritableTypeId writeTypeSuffix(JsonGenerator g, WritableTypeId typeId) throws IOException {
	      return g.writeTypeSuffix(typeId);
	   }

	   protected void ensureTypeId(WritableTypeId typeId) {
	      // An id already set is kept. Otherwise it is derived from the value, and from its type too
	      // when that is not null.
	      if (typeId.id == null) {
	         Object id = typeId.forValue;
	         Class<?> typeForId = typeId.forValueType;
	         if (typeForId == null) {
	            typeId.id = this.idFromValue(id);
	         } else {
	            typeId.id = this.idFromValueAndType(id, typeForId);
	         }

	      }
	   }

	   protected String idFromValue(Object value) {
	      String typeId = this.idResolver.idFromValue(value);
	      // A null id goes to handleMissingTypeId, which may throw; if it returns, null is still
	      // returned as the id.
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

	   protected void handleMissingTypeId(Object value) {
	   }
	}
