package unnamed;

import java.util.List;

/**
 * A scorer that calculates a score based on annotation values
 *
 */
class FieldScorer implements Scorer
{
	private final Class valueType;
	private final List<AnnotationInfo> fields;
	private final ParameterSet schema;
	
	/**
	 * Creates a new FieldScorer.
	 * 
	 * @param schema the schema for scoring
	 */
	public FieldScorer(ParameterSet schema)
	{
		valueType = schema.getValueType();
		fields = schema.getAnnotations();
		this.schema = schema;
	}

	/**
	 * A positive score gives fields/1000 + score/fields; for example, 2 of 3 present gives 0.003 +
	 * 0.667 = 0.670. A score of zero or less drops the base, so 0 present gives 0.0. With no
	 * fields, the result is 0/0, which is NaN.
	 */
	private double normalizeScore(double score)
	{
		// The base grows with the field count, so when every field is present the larger schema
		// wins: 4 of 4 gives 1.004 against 1.002 for 2 of 2.
		double normal = fields.size()/1000.0;

		if (score > 0)
			normal += score / fields.size();
		else
			normal = score / fields.size();

                return normal;
    }

	private double computeScore(ObjectRegistry values) throws Exception
	{
		double score = 0.0;

		for (AnnotationInfo field : fields)
		{
			Object value = values.get(field.getKey());

			// A missing field that is required or not nullable rejects the match at once with -1.
			if (value != null)
				score++;
			else if (field.isRequired() || !field.isNullable())
				return -1.0;
		}

		return normalizeScore(score);
	}

	private Object removeFieldValue(ObjectRegistry values, int i) throws Exception
	{
		RegistryEntry entry = values.remove(fields.get(i).getKey());

		return (entry != null) ? entry.getValue() : null;
	}

	@Override
	public Object buildResult(ObjectRegistry values) throws Exception
	{
		// toArray only sizes the array; every slot is overwritten below.
		Object[] args = fields.toArray();

		// Values are removed from the registry, so building consumes them, and a second call would
		// get nulls.
		for (int i = 0; i < fields.size(); i++)
			args[i] = removeFieldValue(values, i);

		return schema.build(args);
	}

	@Override
	public double calculateScore(ObjectRegistry values) throws Exception
	{
		ParameterSet defaultSchema = schema.getDefaultSchema();

		// make sure the type of each field in the values matches the corresponding field in the default schema
		for (Object key : values)
		{
			AnnotationInfo field = defaultSchema.getAnnotation(key);
			RegistryEntry entry = values.get(key);
			Property2 property = entry.getProperty();

			if (field != null && !Support.isCompatible(entry.getValue().getClass(), field.getType()))
				return -1.0;
			if (property.isReadOnly() && field == null)
				return -1.0;
		}

		return computeScore(values);
    }

    @Override
    public ParameterSet getSchema()
    {
		return schema;
	}

	@Override
	public String toString()
	{
		return schema.toString();
	}
}
