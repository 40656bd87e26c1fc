-- Source of the question database src/main/assets/BD, which the app copies on each start:
--   sqlite3 src/main/assets/BD < src/main/sql/BD.sql
-- Topics: 1 comics, 2 películas, 3 series, 4 videojuegos, 5 tecnología e internet, 6 cajón de sastre.
-- Level is the question's points, 1 to 3.
CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('es_ES');
CREATE TABLE QUESTIONS (id INTEGER PRIMARY KEY, question TEXT, answer TEXT, explanation TEXT,
	topic INTEGER, level INTEGER, answered INTEGER NOT NULL DEFAULT 0);
INSERT INTO QUESTIONS (question, answer, explanation, topic, level) VALUES
('¿Cuál es la identidad secreta de Spider-Man?', 'Peter Parker',
 'Creado por Stan Lee y Steve Ditko en 1962, es un estudiante de Queens que gana sus poderes tras la picadura de una araña radiactiva.', 1, 1),
('¿Cómo se llama el planeta natal de Superman?', 'Krypton',
 'Su padre, Jor-El, envió al pequeño Kal-El a la Tierra poco antes de que Krypton fuera destruido.', 1, 2),
('¿Quiénes crearon a Superman?', 'Jerry Siegel y Joe Shuster',
 'El guionista y el dibujante lo publicaron por primera vez en Action Comics nº 1, en 1938.', 1, 3),
('En «El Imperio contraataca», ¿qué le revela Darth Vader a Luke Skywalker?', 'Que es su padre',
 'La famosa frase «No. Yo soy tu padre» llega tras el duelo en la Ciudad de las Nubes.', 2, 1),
('¿Quién dirigió «Regreso al futuro» (1985)?', 'Robert Zemeckis',
 'La escribió junto a Bob Gale y la produjo Steven Spielberg.', 2, 2),
('¿Cuánta energía necesita el condensador de fluzo del DeLorean para viajar en el tiempo?', '1,21 gigavatios',
 'Doc Brown la consigue del rayo que cae sobre la torre del reloj de Hill Valley.', 2, 3),
('¿En qué ciudad viven los Simpson?', 'Springfield',
 'Matt Groening eligió un nombre que comparten muchas ciudades de Estados Unidos, así nadie sabe en qué estado está.', 3, 1),
('¿En qué cafetería se reúnen los protagonistas de «Friends»?', 'Central Perk',
 'La cafetería del Greenwich Village de Nueva York, donde trabaja Rachel como camarera.', 3, 2),
('¿Cómo se llama la espada de Arya Stark en «Juego de Tronos»?', 'Aguja',
 'Se la regala su hermano Jon Nieve antes de que ella parta hacia Desembarco del Rey.', 3, 3),
('¿Cómo se llama el hermano de Mario?', 'Luigi',
 'El fontanero vestido de verde apareció por primera vez en «Mario Bros.» (1983).', 4, 1),
('¿En qué año salió a la venta en Japón la primera PlayStation?', 'En 1994',
 'Sony la lanzó en Japón el 3 de diciembre de 1994; a Europa llegó en septiembre de 1995.', 4, 2),
('¿Cómo se llaman los cuatro fantasmas de Pac-Man?', 'Blinky, Pinky, Inky y Clyde',
 'Cada uno persigue a Pac-Man con una estrategia distinta, lo que hace el juego menos previsible.', 4, 3),
('¿Qué significan las siglas WWW?', 'World Wide Web',
 'Tim Berners-Lee la propuso en el CERN en 1989.', 5, 1),
('¿Quién fundó Microsoft junto a Bill Gates?', 'Paul Allen',
 'Los dos amigos de la infancia fundaron la empresa en 1975, en Albuquerque.', 5, 2),
('¿Cuántos bits tiene una dirección IPv6?', '128 bits',
 'Frente a los 32 bits de IPv4, que se estaban agotando.', 5, 3),
('Según «Guía del autoestopista galáctico», ¿cuál es la respuesta a la vida, el universo y todo lo demás?', '42',
 'Es lo que calcula el superordenador Pensamiento Profundo tras siete millones y medio de años.', 6, 1),
('¿Cuántas caras tiene el dado que se tira para atacar en «Dungeons & Dragons»?', 'Veinte',
 'El d20 decide si un ataque acierta, sumándole los modificadores del personaje.', 6, 2),
('¿Qué lengua élfica inventó J. R. R. Tolkien inspirándose en el finés?', 'El quenya',
 'Es la lengua de los altos elfos; el sindarin, en cambio, se inspira en el galés.', 6, 3);
